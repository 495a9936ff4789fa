/*
 * Each get() asks authRepositoryProvider again and returns a new LoginViewModel. View models from
 * this factory share one repository only if the provider returns the same instance each time.
 */
package com.jaltaria.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.EpisodeRepository;

public final class LoginViewModel_Factory implements Factory {
    public final Provider<EpisodeRepository> authRepositoryProvider;

    public LoginViewModel_Factory(Provider<EpisodeRepository> authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new LoginViewModel(authRepositoryProvider.get());
    }
}
