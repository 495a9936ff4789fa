/*
 * Dagger factory that holds the three providers given at construction. Each get() builds a
 * MovieDetailViewModel from what those providers return.
 */
package com.jaltaria.ui.viewmodels;

import app.data.repository.MediaRepository;
import config.AppConfig;
import dagger.internal.Factory;
import data.DataSource;
import javax.inject.Provider;

/**
 * Each get() returns a new MovieDetailViewModel, asking every provider again.
 */
public final class MovieDetailViewModel_Factory implements Factory<MovieDetailViewModel> {
    public final Provider<MediaRepository> mediaRepositoryProvider;
    public final Provider<DataSource> repositoryProvider;
    public final Provider<AppConfig> settingsManagerProvider;

    public MovieDetailViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider, Provider<DataSource> repositoryProvider, Provider<AppConfig> settingsManagerProvider) {
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public final MovieDetailViewModel get() {
        // Arguments follow the constructor's order: media repository, data source, settings. Each
        // provider is asked at call time, not when the factory is built.
        return new MovieDetailViewModel(mediaRepositoryProvider.get(), repositoryProvider.get(), settingsManagerProvider.get());
    }
}
