/*
 * Dagger factory that holds one DataSource provider and builds a MoviesListViewModel from it.
 */
package com.jaltaria.ui.viewmodels;

import dagger.internal.Factory;
import data.DataSource;
import javax.inject.Provider;

/**
 * Each get() returns a new MoviesListViewModel, asking every provider again.
 */
public final class MoviesListViewModel_Factory implements Factory<MoviesListViewModel> {
    public final Provider<DataSource> repositoryProvider;

    public MoviesListViewModel_Factory(Provider<DataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final MoviesListViewModel get() {
        // The provider is asked on each call rather than once at construction.
        return new MoviesListViewModel(repositoryProvider.get());
    }
}
