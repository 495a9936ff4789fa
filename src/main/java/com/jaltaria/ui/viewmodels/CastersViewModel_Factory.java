package com.jaltaria.ui.viewmodels;

import app.network.ApiService;

import config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.DataSource;

public final class CastersViewModel_Factory implements Factory {
    public final Provider<DataSource> sessionProvider;
    public final Provider<ApiService> cacheProvider;
    public final Provider<AppConfig> userStoreProvider;

    public CastersViewModel_Factory(Provider<DataSource> sessionProvider, Provider<ApiService> cacheProvider, Provider<AppConfig> userStoreProvider) {
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.userStoreProvider = userStoreProvider;
    }

    /**
     * All three providers are asked on every call, in field order. Only the DataSource reaches the
     * CastersViewModel constructor, and each call returns a new instance.
     */
    @Override
    public final Object get() {
        DataSource sessionStore = sessionProvider.get();
        cacheProvider.get();
        userStoreProvider.get();
        return new CastersViewModel(sessionStore);
    }
}
