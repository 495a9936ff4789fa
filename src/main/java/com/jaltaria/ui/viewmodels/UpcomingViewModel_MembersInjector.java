package com.jaltaria.ui.viewmodels;

import yh.b_2;

/**
 * Has an empty body; mapper is assigned in UpcomingViewModel_Factory instead.
 */
public final class UpcomingViewModel_MembersInjector implements
    b_2<UpcomingViewModel> {}
