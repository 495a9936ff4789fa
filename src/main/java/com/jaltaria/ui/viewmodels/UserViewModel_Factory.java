/*
 * Dagger factory for UserViewModel, which holds three providers although the view model takes no
 * arguments.
 */
package com.jaltaria.ui.viewmodels;

import dagger.internal.Factory;

import config.AppConfig;

import data.DataSource;
import data.EpisodeRepository;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory {

  public final Provider<EpisodeRepository> authRepositoryProvider;

  public final Provider<DataSource> repositoryProvider;

  public final Provider<AppConfig> settingsProvider;

  public UserViewModel_Factory(Provider<EpisodeRepository> authRepositoryProvider,
      Provider<DataSource> repositoryProvider, Provider<AppConfig> settingsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // The three results are discarded, but each provider is still queried in this order on every
    // call, so any work they do still happens.
    authRepositoryProvider.get();
    repositoryProvider.get();
    settingsProvider.get();
    return new UserViewModel();
  }
}
