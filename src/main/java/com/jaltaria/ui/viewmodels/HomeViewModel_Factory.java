package com.jaltaria.ui.viewmodels;

import config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.DataSource;

/**
 * Each get() returns a new HomeViewModel built from the session store and user store, in that
 * order.
 */
public final class HomeViewModel_Factory implements Factory {
    public final Provider<DataSource> sessionProvider;
    public final Provider<AppConfig> userStoreProvider;

    public HomeViewModel_Factory(Provider<DataSource> sessionProvider, Provider<AppConfig> userStoreProvider) {
        this.sessionProvider = sessionProvider;
        this.userStoreProvider = userStoreProvider;
    }

    @Override
    public final Object get() {
        return new HomeViewModel(sessionProvider.get(), userStoreProvider.get());
    }
}
