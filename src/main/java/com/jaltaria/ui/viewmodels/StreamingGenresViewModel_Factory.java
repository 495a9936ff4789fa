package com.jaltaria.ui.viewmodels;

import ai.d_2;

import data.DataSource;

import zj.a_2;

/**
 * Each get() builds a new StreamingGenresViewModel; the repository is its only dependency.
 */
public final class StreamingGenresViewModel_Factory
        implements
        d_2 {

  public final a_2<DataSource> repositoryProvider;

  public StreamingGenresViewModel_Factory(a_2<DataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    DataSource repository = repositoryProvider.get();
    return new StreamingGenresViewModel(repository);
  }
}
