/*
 * Dagger factory for StreamingDetailViewModel that holds providers for the repository and the
 * settings.
 */
package com.jaltaria.ui.viewmodels;

import dagger.internal.Factory;

import config.AppConfig;

import data.DataSource;

import javax.inject.Provider;

public final class StreamingDetailViewModel_Factory
        implements
        Factory {

  public final Provider<DataSource> repositoryProvider;

  public final Provider<AppConfig> settingsProvider;

  public StreamingDetailViewModel_Factory(Provider<DataSource> repositoryProvider,
      Provider<AppConfig> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // Each call queries both providers again and returns a new view model.
    return new StreamingDetailViewModel(repositoryProvider.get(), settingsProvider.get());
  }
}
