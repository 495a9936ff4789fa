package android.support.v4.media.session;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import queue.QueueState;

/**
 * Outlines shared by the dialogs and the cast queue.
 */
public final class g_2 {
    private g_2() {
    }

    /**
     * Makes close dismiss the dialog, shows it and applies the layout params (they take effect
     * only once the dialog is shown).
     */
    public static void j(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        close.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * The id of the queue item {@code offset} places after {@code position}: the item a new one is
     * inserted before.
     */
    public static int b(int position, int offset, QueueState queue) {
        return queue.getItem(position + offset).getItemId();
    }

    /**
     * The cast session in progress, or null when none is.
     */
    public static CastSession d(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }
}
