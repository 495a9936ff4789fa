/*
 * Click handler that closes the dialog it was built with. The kind value is stored, but each case
 * from 0 to 15 and the default all call dismiss, so every kind gives the same result.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class ButtonDismissClickListener implements View.OnClickListener {
    /**
     * Only picks a switch branch. Because all branches match, any int is accepted, including
     * values above 15 and negative ones, which reach the default.
     */
    public final int kind;
    /**
     * Must be non-null by the time a click arrives, because each branch calls dismiss on it
     * without a check.
     */
    public final Dialog dialog;

    public ButtonDismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        // To give one kind its own behavior, only that case needs to change. Every other case, and
        // the default for unknown kinds, still just dismisses.
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
