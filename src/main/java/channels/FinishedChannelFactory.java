/*
 * Creates the finished-downloads notification channel at default importance, so its notifications
 * may make sound. The caller registers it and must run on API 26 or later.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import notifications.NotificationHelper;

/**
 * Builds the channel of finished downloads.
 */
public final class FinishedChannelFactory {
    private FinishedChannelFactory() {
    }

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(NotificationHelper.FINISHED_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
