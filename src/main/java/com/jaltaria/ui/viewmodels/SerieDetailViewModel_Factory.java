/*
 * Builds SerieDetailViewModel for AppComponent's view model map from a MediaRepository provider
 * and an AppConfig provider.
 */
package com.jaltaria.ui.viewmodels;

import app.data.repository.MediaRepository;
import config.AppConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns a new SerieDetailViewModel, asking every provider again.
 */
public final class SerieDetailViewModel_Factory implements Factory<SerieDetailViewModel> {
    public final Provider<MediaRepository> repositoryProvider;
    public final Provider<AppConfig> settingsManagerProvider;

    public SerieDetailViewModel_Factory(Provider<MediaRepository> repositoryProvider, Provider<AppConfig> settingsManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public final SerieDetailViewModel get() {
        // Each call yields a new view model with its own disposables. Because AppComponent scopes
        // both providers, every one of these view models receives the same repository and the same
        // AppConfig.
        return new SerieDetailViewModel(repositoryProvider.get(), settingsManagerProvider.get());
    }
}
