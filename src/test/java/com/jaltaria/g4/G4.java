package com.jaltaria.g4;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltaria.start.Host;

import org.robolectric.shadows.ShadowDialog;

/** What the tests of this package do on screen: switch tabs, find a row by its text, take the dialog on top. */
final class G4 {
    private G4() {
    }


    /** Taps a tab of the main screen's bottom navigation and waits for its screen. */
    static void tab(Activity main, int itemId) {
        main.findViewById(itemId).performClick();
        Host.idle();
    }

    /** The nearest view around the text that takes taps (the row, the card). */
    static View row(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The dialog shown last, once the main thread is idle. */
    static Dialog dialog() {
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
