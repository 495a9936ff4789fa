package com.jaltaria.g1;

import android.app.Activity;

import com.google.android.material.navigation.NavigationView;
import com.jaltaria.R;
import com.jaltaria.start.Host;

/**
 * What a user does on the way to a job: open the settings.
 */
final class Walk {
    private Walk() {
    }

    /** Opens the settings screen from the home screen's drawer. */
    static Activity settings(Activity main) {
        main.findViewById(R.id.menu_button).performClick();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        return Host.follow(main);
    }
}
