package com.jaltaria.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.download.DownloadManager;

import com.jaltaria.data.local.DownloadRepository;

import backend.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import notifications.NotificationHelper;

import queue.QueueState;

import org.robolectric.Robolectric;

/**
 * What the device and the outside world do for the app under Robolectric: run the content server,
 * start the launcher activity named in the manifest, start each activity the app asks for, and read
 * what the screen shows.
 */
public final class Host {
    public static final int PORT = 8937;

    private Host() {
    }

    public static ContentServer server() {
        return ContentServer.start(PORT);
    }

    /**
     * Starts the manifest's launcher activity and then every activity the app starts, until none
     * is started for a while; returns the one on screen.
     */
    public static Activity launch() {
        // A launch starts a new process: the singletons of the last one go.
        for (Class<?> owner : new Class<?>[] {DownloadManager.class, DownloadRepository.class, NotificationHelper.class, QueueState.class}) {
            try {
                Field instance = owner.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        ResolveInfo launcher = ApplicationProvider.getApplicationContext().getPackageManager().queryIntentActivities(main, 0).get(0);
        return follow(start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)));
    }

    /**
     * Starts the activities the given one asks for, one after another, and returns the last.
     */
    public static Activity follow(Activity activity) {
        while (true) {
            Intent next = null;
            long end = System.currentTimeMillis() + 3000;
            while (next == null && System.currentTimeMillis() < end) {
                idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                return activity;
            }
            activity = start(next);
        }
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs what is queued on the main thread, giving background threads a moment to post.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 30 s (the server answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }

    /**
     * The texts of the visible TextViews (buttons and menu labels included), top to bottom.
     */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible TextViews under root, top to bottom. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The nearest view around the text under root that takes taps (the row, the card). */
    public static View row(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
