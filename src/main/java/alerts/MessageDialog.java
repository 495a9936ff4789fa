/*
 * Builds and shows an alert with one message and a single OK button. Callers get it from create,
 * can chain setAction, and then call show.
 */
package alerts;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import actions.MessageAction;

import com.jaltaria.R;

/**
 * A short message with an OK button.
 */
public final class MessageDialog {
    public final Context context;
    public final String message;
    private MessageAction action;

    private MessageDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public static MessageDialog create(Context context, String message) {
        return new MessageDialog(context, message);
    }

    public final MessageDialog setAction(MessageAction action) {
        this.action = action;
        return this;
    }

    public final AlertDialog show() {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        // The listener reads action only when OK is pressed, so an action set after show still
        // applies. Without an action, OK simply dismisses the dialog.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), (d, which) -> {
            if (action != null) {
                action.run(dialog);
            } else {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Returns the dialog that is already showing, so the caller can keep it and dismiss it
        // later.
        return dialog;
    }
}
