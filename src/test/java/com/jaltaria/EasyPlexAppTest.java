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

import java.nio.ByteBuffer;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyPlexAppTest {

    @Test
    public void startRegistersTheFiveNotificationChannels() {
        EasyPlexApp app = ApplicationProvider.getApplicationContext();
        Set<String> names = new TreeSet<>();
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            names.add(channel.getName().toString());
        }
        assertEquals(new TreeSet<>(List.of("Default", "Foreground service", "Downloads in progress", "Pending downloads", "Finished downloads")), names);
        assertNotNull(app.appSettings.getSettings());
        assertNotNull(app.androidInjector());
    }

    @Test
    public void downloadsShowAsNotificationsInTheChannelOfTheirState() {
        EasyPlexApp app = ApplicationProvider.getApplicationContext();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        DownloadRepository repository = DownloadRepository.getInstance(app);
        UUID running = UUID.randomUUID();
        UUID failed = UUID.randomUUID();
        write(repository, "INSERT INTO download_info (id, fileName, statusCode, statusMsg) VALUES (?, 'movie.mp4', 192, NULL), (?, 'serie.mkv', 491, 'Server error')", running, failed);
        waitFor(() -> shadowOf(manager).size() == 2);
        Notification first = shadowOf(manager).getNotification(running.hashCode());
        assertEquals("download_running", first.getChannelId());
        assertEquals("movie.mp4", shadowOf(first).getContentTitle().toString());
        Notification second = shadowOf(manager).getNotification(failed.hashCode());
        assertEquals("finished", second.getChannelId());
        assertEquals("Server error", shadowOf(second).getContentText().toString());

        write(repository, "DELETE FROM download_info WHERE id = ?", running);
        waitFor(() -> shadowOf(manager).size() == 1);
        assertNotNull(shadowOf(manager).getNotification(failed.hashCode()));
    }

    private static void write(DownloadRepository repository, String sql, UUID... ids) {
        Object[] args = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ByteBuffer bytes = ByteBuffer.allocate(16);
            bytes.putLong(ids[i].getMostSignificantBits()).putLong(ids[i].getLeastSignificantBits());
            args[i] = bytes.array();
        }
        Thread writer = new Thread(() -> repository.source.runInTransaction(() -> repository.source.getOpenHelper().getWritableDatabase().execSQL(sql, args)));
        writer.start();
        try {
            writer.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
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
