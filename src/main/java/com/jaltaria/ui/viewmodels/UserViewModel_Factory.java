package com.jaltaria.ui.viewmodels;

import ai.d_2;

import config.AppConfig;

import data.DataSource;
import data.EpisodeRepository;

import zj.a_2;

/**
 * Each get() queries all three providers in this order, then returns a new UserViewModel built
 * with no arguments.
 */
public final class UserViewModel_Factory implements d_2 {

  public final a_2<EpisodeRepository> userConfigProvider;

  public final a_2<DataSource> repositoryProvider;

  public final a_2<AppConfig> settingsProvider;

  public UserViewModel_Factory(a_2<EpisodeRepository> userConfigProvider,
      a_2<DataSource> repositoryProvider, a_2<AppConfig> settingsProvider) {
    this.userConfigProvider = userConfigProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    EpisodeRepository userConfig = userConfigProvider.get();
    DataSource repository = repositoryProvider.get();
    AppConfig settings = settingsProvider.get();
    return new UserViewModel();
  }
}
