/*
 * Dagger factory for UpcomingViewModel. The constructor receives the repository and the settings,
 * and the ApiService from the third provider is written into the public apiService field
 * afterwards. Each get() queries all three providers and returns a new instance with apiService
 * already set.
 */
package com.jaltaria.ui.viewmodels;

import dagger.internal.Factory;

import config.AppConfig;

import data.DataSource;

import app.network.ApiService;

import javax.inject.Provider;

public final class UpcomingViewModel_Factory
        implements
        Factory {

  public final Provider<DataSource> repositoryProvider;

  public final Provider<AppConfig> settingsProvider;

  public final Provider<ApiService> apiServiceProvider;

  public UpcomingViewModel_Factory(Provider<DataSource> repositoryProvider,
      Provider<AppConfig> settingsProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public final Object get() {
    // apiService is assigned after construction and before the instance is returned. Code in the
    // constructor must not rely on it.
    UpcomingViewModel instance = new UpcomingViewModel(repositoryProvider.get(), settingsProvider.get());
    instance.apiService = apiServiceProvider.get();
    return instance;
  }
}
