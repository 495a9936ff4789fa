package com.jaltaria.pay;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.start.Host;

import org.robolectric.shadows.ShadowDialog;

/** What the tests of this package do on screen: the home screen, the plans dialog, signing up. */
final class Shop {
    private Shop() {
    }

    static HomeFragment home(Activity main) {
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
    }

    /** Opens the plans dialog from the home screen and taps the plan of that name; returns the dialog. */
    static Dialog tapPlan(HomeFragment home, String name) {
        Dialog before = ShadowDialog.getLatestDialog();
        home.binding.plansButton.performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView plans = dialog.findViewById(R.id.recycler_view_plans);
        for (int i = 0; i < plans.getChildCount(); i++) {
            View row = plans.getChildAt(i);
            if (Host.visibleTexts(row).contains(name)) {
                row.performClick();
                return dialog;
            }
        }
        throw new AssertionError("no plan " + name);
    }

    /** Fills the sign-up form of the register screen and sends it; returns the screen that follows. */
    static Activity register(Activity register, String name, String email) {
        ((EditText) register.findViewById(R.id.name_input)).setText(name);
        ((EditText) register.findViewById(R.id.email_input)).setText(email);
        ((EditText) register.findViewById(R.id.password_input)).setText("meadow58");
        register.findViewById(R.id.register_button).performClick();
        return Host.follow(register);
    }
}
