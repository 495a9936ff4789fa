package com.jaltaria.g7;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.start.Host;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** What the tests of this package do on screen: wait for it, find the home screen, read texts. */
final class Ui {
    private Ui() {
    }

    static HomeFragment home(Activity main) {
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
    }

    /** The dialog shown last, once it shows text. */
    static Dialog dialog(String text) {
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    static List<String> texts(Dialog dialog) {
        return Host.visibleTexts(dialog.getWindow().getDecorView());
    }
}
