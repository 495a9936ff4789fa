/*
 * Dagger factory that holds one DataSource provider and builds a NetworksViewModel from it.
 */
package com.jaltaria.ui.viewmodels;

import dagger.internal.Factory;
import data.DataSource;
import javax.inject.Provider;

/**
 * Each get() returns a new NetworksViewModel, asking every provider again.
 */
public final class NetworksViewModel_Factory implements Factory<NetworksViewModel> {
    public final Provider<DataSource> repositoryProvider;

    public NetworksViewModel_Factory(Provider<DataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final NetworksViewModel get() {
        // The provider is asked on each call rather than once at construction.
        return new NetworksViewModel(repositoryProvider.get());
    }
}
