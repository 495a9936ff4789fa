/*
 * A factory for the app's general notification channel, named by the caller, with a fixed id and
 * importance.
 */
package androidx.compose.ui.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import notifications.NotificationHelper;

/**
 * Outline: builds the default notification channel.
 */
public final class c4_2 {
    private c4_2() {
    }

    public static NotificationChannel b(CharSequence name) {
        // Default importance lets posts on this channel make sound, unlike the low-importance
        // downloads channel.
        return new NotificationChannel(NotificationHelper.DEFAULT_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
