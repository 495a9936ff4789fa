package com.jaltaria.ui.viewmodels;

import dagger.MembersInjector;

/**
 * Has an empty body; mapper is assigned in UpcomingViewModel_Factory instead.
 */
public final class UpcomingViewModel_MembersInjector implements
    MembersInjector<UpcomingViewModel> {}
