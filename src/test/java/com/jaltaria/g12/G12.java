package com.jaltaria.g12;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/** What the G12 tests read on screen: a view's text. */
final class G12 {
    private G12() {
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }
}
