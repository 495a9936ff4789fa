package com.jaltaria.ui.viewmodels;

import ai.d_2;

import config.AppConfig;

import data.DataSource;

import app.network.ApiService;

import zj.a_2;

public final class UpcomingViewModel_Factory
        implements
        d_2 {

  public final a_2<DataSource> repositoryProvider;

  public final a_2<AppConfig> settingsProvider;

  public final a_2<ApiService> mapperProvider;

  public UpcomingViewModel_Factory(a_2<DataSource> repositoryProvider,
      a_2<AppConfig> settingsProvider, a_2<ApiService> mapperProvider) {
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
