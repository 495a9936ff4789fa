/*
 * Builds PlayerViewModel for AppComponent's view model map from two providers, one for DataSource
 * and one for MediaRepository, which are given at construction.
 */
package com.jaltaria.ui.viewmodels;

import app.data.repository.MediaRepository;
import dagger.internal.Factory;
import data.DataSource;
import javax.inject.Provider;

/**
 * Each get() returns a new PlayerViewModel, asking every provider again.
 */
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
    public final Provider<DataSource> dataSourceProvider;
    public final Provider<MediaRepository> movieRepositoryProvider;

    public PlayerViewModel_Factory(Provider<DataSource> dataSourceProvider, Provider<MediaRepository> movieRepositoryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.movieRepositoryProvider = movieRepositoryProvider;
    }

    @Override
    public final PlayerViewModel get() {
        // The providers are read in constructor order, DataSource first. In AppComponent both are
        // scoped, so every PlayerViewModel shares one DataSource and one MediaRepository.
        return new PlayerViewModel(dataSourceProvider.get(), movieRepositoryProvider.get());
    }
}
