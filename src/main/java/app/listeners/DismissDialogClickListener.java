/*
 * Closes the held dialog when its view is clicked. Every kind value, including values not listed,
 * ends in the same dialog.dismiss call, so the outcome is identical for any kind.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    // selects which action onClick runs
    public final int kind;

    /**
     * Must be non-null, because every branch calls dismiss on it without a check.
     */
    public final Dialog dialog;

    /**
     * kind is stored, but any value gives the same result.
     */
    public DismissDialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {

        // Cases 0 through 17 and the default all run the same dismiss, so a new kind value needs
        // no new case to close the dialog.
        switch (kind) {
            case 0:
                dialog.dismiss();
            break;
            case 1:
                dialog.dismiss();
            break;
            case 2:
                dialog.dismiss();
            break;
            case 3: {
                dialog.dismiss();
            }
            break;
            case 4:
                dialog.dismiss();
            break;
            case 5:
                dialog.dismiss();
            break;
            case 6:
                dialog.dismiss();
            break;
            case 7:
                dialog.dismiss();
            break;
            case 8:
                dialog.dismiss();
            break;
            case 9:
                dialog.dismiss();
            break;
            case 10:
                dialog.dismiss();
            break;
            case 11:
                dialog.dismiss();
            break;
            case 12:
                dialog.dismiss();
            break;
            case 13:
                dialog.dismiss();
            break;
            case 14:
                dialog.dismiss();
            break;
            case 15:
                dialog.dismiss();
            break;
            case 16:
                dialog.dismiss();
            break;
            case 17:
                dialog.dismiss();
            break;
            default:
                dialog.dismiss();
            break;
        }




    }
}
