package com.jaltaria.start;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host side of the README's start command. Robolectric plays the device: it creates the
 * application named in the manifest and runs its onCreate; this prints what the started program
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("Started " + app.getClass().getName());
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            System.out.println("  notification channel: " + channel.getName());
        }
    }
}
