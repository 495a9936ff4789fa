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

  public final Provider<ApiService> mapperProvider;

  public UpcomingViewModel_Factory(Provider<DataSource> repositoryProvider,
      Provider<AppConfig> settingsProvider, Provider<ApiService> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final Object get() {
    // mapper is assigned after construction and before the instance is returned. Code in the
    // constructor must not rely on it.
    UpcomingViewModel instance = new UpcomingViewModel(repositoryProvider.get(), settingsProvider.get());
    instance.mapper = mapperProvider.get();
    return instance;
  }
}
