/*
 * Builds SettingsViewModel for AppComponent's view model map from a DataSource provider and an
 * AppConfig provider.
 */
package com.jaltaria.ui.viewmodels;

import config.AppConfig;
import dagger.internal.Factory;
import data.DataSource;
import javax.inject.Provider;

/**
 * Each get() returns a new SettingsViewModel, asking every provider again.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
    public final Provider<DataSource> repositoryProvider;
    public final Provider<AppConfig> settingsManagerProvider;

    public SettingsViewModel_Factory(Provider<DataSource> repositoryProvider, Provider<AppConfig> settingsManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public final SettingsViewModel get() {
        // Every call creates a fresh view model. Its LiveData is seeded from whatever the shared
        // AppConfig holds at that moment.
        return new SettingsViewModel(repositoryProvider.get(), settingsManagerProvider.get());
    }
}
