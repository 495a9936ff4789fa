/*
 * A factory for the channel that notifications of running downloads are posted on; the caller
 * gives the name.
 */
package androidx.appcompat.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import notifications.NotificationHelper;

/**
 * Outline: builds the channel of running downloads.
 */
public final class y1_2 {
    private y1_2() {
    }

    public static NotificationChannel a(CharSequence name) {
        // Low importance shows the notification without sound. The returned channel only takes
        // effect once it is registered with the NotificationManager.
        return new NotificationChannel(NotificationHelper.ACTIVE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }
}
