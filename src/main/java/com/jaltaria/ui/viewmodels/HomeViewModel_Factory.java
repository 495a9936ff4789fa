package com.jaltaria.ui.viewmodels;

import config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.DataSource;

/**
 * Each get() returns a new HomeViewModel built from the repository and settings manager, in that
 * order.
 */
public final class HomeViewModel_Factory implements Factory {
    public final Provider<DataSource> repositoryProvider;
    public final Provider<AppConfig> settingsManagerProvider;

    public HomeViewModel_Factory(Provider<DataSource> repositoryProvider, Provider<AppConfig> settingsManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public final Object get() {
        return new HomeViewModel(repositoryProvider.get(), settingsManagerProvider.get());
    }
}
