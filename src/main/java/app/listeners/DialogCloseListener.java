package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses its dialog on click; used for the close button of the review dialog. Every kind that is
 * built does the same.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
