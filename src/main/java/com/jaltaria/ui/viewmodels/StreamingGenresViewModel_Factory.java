/*
 * Dagger factory that builds a new StreamingGenresViewModel from the repository provider.
 */
package com.jaltaria.ui.viewmodels;

import dagger.internal.Factory;

import data.DataSource;

import javax.inject.Provider;

public final class StreamingGenresViewModel_Factory
        implements
        Factory {

  public final Provider<DataSource> repositoryProvider;

  public StreamingGenresViewModel_Factory(Provider<DataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new StreamingGenresViewModel(repositoryProvider.get());
  }
}
