package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses its dialog on click; used for the close button of a quality or server chooser. Every
 * kind that is built does the same.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
