package androidx.appcompat.app;

import android.app.NotificationChannel;

/**
 * Outline: the foreground-service channel shows no badge on the launcher icon.
 */
public final class v_2 {
    private v_2() {
    }

    public static void i(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
