package com.jaltaria.ui.viewmodels;

import ai.d_2;

import config.AppConfig;

import data.DataSource;

import zj.a_2;

/**
 * Each get() builds a new StreamingDetailViewModel, asking both providers for fresh values every
 * time.
 */
public final class StreamingDetailViewModel_Factory
        implements
        d_2 {

  public final a_2<DataSource> repositoryProvider;

  public final a_2<AppConfig> settingsProvider;

  public StreamingDetailViewModel_Factory(a_2<DataSource> repositoryProvider,
      a_2<AppConfig> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    DataSource repository = repositoryProvider.get();
    AppConfig settings = settingsProvider.get();
    return new StreamingDetailViewModel(repository, settings);
  }
}
