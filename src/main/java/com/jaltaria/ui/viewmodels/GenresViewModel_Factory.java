package com.jaltaria.ui.viewmodels;

import app.network.ApiService;

import config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.DataSource;

/**
 * Each get() returns a new GenresViewModel. apiServiceProvider supplies the ApiService, which is passed
 * second, between the repository and the settings manager.
 */
public final class GenresViewModel_Factory implements Factory {
    public final Provider<DataSource> repositoryProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AppConfig> settingsManagerProvider;

    public GenresViewModel_Factory(Provider<DataSource> repositoryProvider, Provider<ApiService> apiServiceProvider, Provider<AppConfig> settingsManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public final Object get() {
        return new GenresViewModel(repositoryProvider.get(), apiServiceProvider.get(), settingsManagerProvider.get());
    }
}
