package actions;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog its button sits in (kind 11: the episode comments dialog).
 */
public final class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseDialogListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
