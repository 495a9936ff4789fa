package com.jaltaria.ui.viewmodels;

import app.network.ApiService;

import config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.DataSource;

/**
 * Each get() returns a new GenresViewModel. cacheProvider supplies the ApiService, which is passed
 * second, between the session store and the user store.
 */
public final class GenresViewModel_Factory implements Factory {
    public final Provider<DataSource> sessionProvider;
    public final Provider<ApiService> cacheProvider;
    public final Provider<AppConfig> userStoreProvider;

    public GenresViewModel_Factory(Provider<DataSource> sessionProvider, Provider<ApiService> cacheProvider, Provider<AppConfig> userStoreProvider) {
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.userStoreProvider = userStoreProvider;
    }

    @Override
    public final Object get() {
        return new GenresViewModel(sessionProvider.get(), cacheProvider.get(), userStoreProvider.get());
    }
}
