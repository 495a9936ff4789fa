package android.support.v4.media;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Outline: gives the dialog window a plain background of the given colour and returns new layout
 * params for the caller to fill.
 */
public final class e_2 {
    private e_2() {
    }

    public static WindowManager.LayoutParams a(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return new WindowManager.LayoutParams();
    }
}
