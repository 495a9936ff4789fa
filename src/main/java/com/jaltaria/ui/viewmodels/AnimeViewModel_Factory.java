package com.jaltaria.ui.viewmodels;

import config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.CacheStore;
import data.DataSource;

/**
 * Each get() asks all three providers again and returns a new AnimeViewModel. The arguments are
 * passed in constructor order: repository, session store, user store.
 */
public final class AnimeViewModel_Factory implements Factory {
    public final Provider<CacheStore> repositoryProvider;
    public final Provider<DataSource> sessionProvider;
    public final Provider<AppConfig> userStoreProvider;

    public AnimeViewModel_Factory(Provider<CacheStore> repositoryProvider, Provider<DataSource> sessionProvider, Provider<AppConfig> userStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.userStoreProvider = userStoreProvider;
    }

    @Override
    public final Object get() {
        return new AnimeViewModel(repositoryProvider.get(), sessionProvider.get(), userStoreProvider.get());
    }
}
