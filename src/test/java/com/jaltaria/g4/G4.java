package com.jaltaria.g4;

import android.app.Activity;

import com.jaltaria.start.Host;

/** What the tests of this package do on screen: switch tabs, find a row by its text, take the dialog on top. */
final class G4 {
    private G4() {
    }

    /** Taps a tab of the main screen's bottom navigation and waits for its screen. */
    static void tab(Activity main, int itemId) {
        main.findViewById(itemId).performClick();
        Host.idle();
    }
}
