/*
 * Creates the foreground-service channel at low importance, so its notification shows without
 * sound. The caller registers it, and NotificationChannel needs API 26 or later.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import notifications.NotificationHelper;

/**
 * Builds the channel of the download service's foreground notification.
 */
public final class ForegroundChannelFactory {
    private ForegroundChannelFactory() {
    }

    public static NotificationChannel create(String name) {
        return new NotificationChannel(NotificationHelper.FOREGROUND_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }
}
