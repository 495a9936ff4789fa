package androidx.appcompat.app;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.model.AuthResponse;

import managers.AccountProvider;

/**
 * Outlines: showing a dialog with a close button, and the subscription check of the signed-in
 * account.
 */
public final class f0_2 {
    private f0_2() {
    }

    /**
     * Makes close dismiss the dialog, shows it and applies the layout params.
     */
    public static void j(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        close.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 1 when the signed-in account has an active subscription (as the server last reported it),
     * 0 otherwise, signed out included.
     */
    public static int c(AccountProvider accountProvider) {
        AuthResponse user = accountProvider.getUser();
        return user != null && user.getPremium() == 1 ? 1 : 0;
    }
}
