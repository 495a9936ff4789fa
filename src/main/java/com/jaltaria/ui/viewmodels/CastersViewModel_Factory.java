/*
 * Builds a new CastersViewModel on each get() call.
 */
package com.jaltaria.ui.viewmodels;

import app.network.ApiService;

import config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.DataSource;

public final class CastersViewModel_Factory implements Factory {
    public final Provider<DataSource> repositoryProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AppConfig> settingsManagerProvider;

    public CastersViewModel_Factory(Provider<DataSource> repositoryProvider, Provider<ApiService> apiServiceProvider, Provider<AppConfig> settingsManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public final Object get() {
        // All three providers are asked, in field order, before the constructor runs, so an
        // exception from any of them stops construction; only the DataSource is passed on.
        DataSource repository = repositoryProvider.get();
        apiServiceProvider.get();
        settingsManagerProvider.get();
        return new CastersViewModel(repository);
    }
}
