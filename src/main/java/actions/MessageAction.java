package actions;

import android.app.Dialog;

/**
 * What a MessageDialog's button does; kind 16 just closes the dialog.
 */
public final class MessageAction {
    public final int kind;

    public MessageAction(int kind) {
        this.kind = kind;
    }

    public final void run(Dialog dialog) {
        dialog.dismiss();
    }
}
