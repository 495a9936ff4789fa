/*
 * Robolectric tests of the application object. After start-up, the app has registered its
 * notification channels and holds settings and an injector. Each download stored in
 * DownloadRepository appears as a notification whose channel follows the download's state, and it
 * leaves when the download is deleted.
 */
package com.jaltaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.jaltaria.data.local.DownloadRepository;

import entity.DownloadInfo;


import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyPlexAppTest {

    @Test
    public void startRegistersTheFiveNotificationChannels() {
        // The cast holds only if the manifest's application class, which Robolectric builds before
        // each test, is EasyPlexApp.
        EasyPlexApp app = ApplicationProvider.getApplicationContext();
        Set<String> names = new TreeSet<>();
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            names.add(channel.getName().toString());
        }
        // Comparing TreeSets ignores order and requires exactly these five names, no more and no
        // fewer.
        assertEquals(new TreeSet<>(List.of("Default", "Foreground service", "Downloads in progress", "Pending downloads", "Finished downloads")), names);
        assertNotNull(app.appSettings.getSettings());
        assertNotNull(app.androidInjector());
    }

    @Test
    public void downloadsShowAsNotificationsInTheChannelOfTheirState() {
        EasyPlexApp app = ApplicationProvider.getApplicationContext();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        DownloadRepository repository = DownloadRepository.getInstance(app);
        // As the checks below show, status 192 counts as running and status 491 with a message
        // counts as finished. The first goes to download_running, and the second goes to finished
        // with its message as content text.
        DownloadInfo running = download("movie.mp4", 192, null);
        DownloadInfo failed = download("serie.mkv", 491, "Server error");
        repository.addInfo(running).blockingAwait();
        repository.addInfo(failed).blockingAwait();
        // Notifications are posted after the repository writes, not during them, so the test pumps
        // the main looper until both exist.
        waitFor(() -> shadowOf(manager).size() == 2);
        // The notification id is the hash of the download's id, so each download has its own
        // notification.
        Notification first = shadowOf(manager).getNotification(running.id.hashCode());
        assertEquals("download_running", first.getChannelId());
        assertEquals("movie.mp4", shadowOf(first).getContentTitle().toString());
        Notification second = shadowOf(manager).getNotification(failed.id.hashCode());
        assertEquals("finished", second.getChannelId());
        assertEquals("Server error", shadowOf(second).getContentText().toString());

        // Deleting the running download must cancel its notification while the failed one stays.
        repository.deleteInfo(running).blockingAwait();
        waitFor(() -> shadowOf(manager).size() == 1);
        assertNotNull(shadowOf(manager).getNotification(failed.id.hashCode()));
    }

    private static DownloadInfo download(String fileName, int statusCode, String statusMsg) {
        DownloadInfo info = new DownloadInfo();
        info.fileName = fileName;
        info.statusCode = statusCode;
        info.statusMsg = statusMsg;
        return info;
    }

    /**
     * Checks the condition, then runs queued main-thread work and sleeps 10 ms between tries. It
     * fails with "timed out" once 30 s have passed.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
