package com.jaltaria.ui.viewmodels;

import dagger.MembersInjector;

/**
 * injectMembers does nothing; apiService is assigned in UpcomingViewModel_Factory instead.
 */
public final class UpcomingViewModel_MembersInjector implements
    MembersInjector<UpcomingViewModel> {
  @Override
  public void injectMembers(UpcomingViewModel instance) {}
}
