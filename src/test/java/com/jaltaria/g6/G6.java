package com.jaltaria.g6;

import android.app.Activity;
import android.view.View;

import com.jaltaria.start.Host;

import java.util.List;

/** What the tests of this package share: waiting for the app, and reading a stretch of the screen. */
final class G6 {
    private G6() {
    }

    /** The visible texts between the heading from and the heading to, both left out. */
    static List<String> between(Activity screen, String from, String to) {
        List<String> texts = Host.visibleTexts(screen);
        return texts.subList(texts.indexOf(from) + 1, texts.indexOf(to));
    }

    /** Taps a tab of the main screen's bottom navigation and waits for its screen. */
    static void tab(Activity main, int itemId) {
        View item = main.findViewById(itemId);
        item.performClick();
        Host.idle();
    }

    /** Taps the row or card that shows the text. */
    static void tap(Activity screen, String text) {
        Host.row(screen.getWindow().getDecorView(), text).performClick();
    }
}
