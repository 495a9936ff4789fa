package com.jaltaria.ui.viewmodels;

import config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.CacheStore;
import data.DataSource;

/**
 * Each get() asks all three providers again and returns a new AnimeViewModel. The arguments are
 * passed in constructor order: repository, data source, settings manager.
 */
public final class AnimeViewModel_Factory implements Factory {
    public final Provider<CacheStore> repositoryProvider;
    public final Provider<DataSource> dataSourceProvider;
    public final Provider<AppConfig> settingsManagerProvider;

    public AnimeViewModel_Factory(Provider<CacheStore> repositoryProvider, Provider<DataSource> dataSourceProvider, Provider<AppConfig> settingsManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public final Object get() {
        return new AnimeViewModel(repositoryProvider.get(), dataSourceProvider.get(), settingsManagerProvider.get());
    }
}
