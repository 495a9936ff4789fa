/*
 * Creates the pending-downloads channel at low importance, so its notifications appear without
 * sound. Registering it with NotificationManager is left to the caller.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import notifications.NotificationHelper;

/**
 * Builds the channel of pending downloads.
 */
public final class PendingChannelFactory {
    private PendingChannelFactory() {
    }

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(NotificationHelper.PENDING_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }
}
