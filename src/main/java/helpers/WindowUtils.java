package helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Helpers for the app's full-window dialogs and bottom sheets.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Builds a dialog with the given window feature (1 = no title) and content layout.
     */
    public static Dialog createDialog(Context context, int feature, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Starts params from the dialog window's current attributes, so the caller only changes
     * gravity and size.
     */
    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        Window window = dialog.getWindow();
        if (window != null) {
            params.copyFrom(window.getAttributes());
        }
    }
}
