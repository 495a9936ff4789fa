package androidx.viewpager.widget;

import android.app.Dialog;
import android.view.Window;

/**
 * Outline: sets a dialog up with a window feature, its layout and whether it can be cancelled,
 * and returns its window.
 */
public final class b_2 {
    private b_2() {
    }

    public static Window c(Dialog dialog, int feature, int layout, boolean cancelable) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }
}
