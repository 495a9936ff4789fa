package com.jaltaria.g3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.model.SettingsResponse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltaria.EasyPlexApp;
import com.jaltaria.R;
import com.jaltaria.start.Host;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** What the G3 tests do on the app's screens: wait, find list rows, pick in dialogs. */
final class Screens {

    private Screens() {
    }

    /** The fragment the main screen's bottom navigation shows. */
    @SuppressWarnings("unchecked")
    static <T> T tab(Activity main) {
        Host.idle();
        return (T) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The row at position of list, once its adapter holds it and the list has laid it out. */
    static View row(RecyclerView list, int position) {
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the item at position of the list dialog on screen. */
    static void pick(int position) {
        Host.idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, position, position);
        Host.idle();
    }

    static Dialog dialog() {
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The next activity the given one started, waiting a little for it. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The server's settings as the app keeps them, with key set to value (a server configured so). */
    static void setting(String key, Object value) {
        EasyPlexApp app = ApplicationProvider.getApplicationContext();
        Gson gson = new Gson();
        JsonObject settings = gson.toJsonTree(app.appSettings.getSettings()).getAsJsonObject();
        settings.add(key, gson.toJsonTree(value));
        app.appSettings.saveSettings(gson.fromJson(settings, SettingsResponse.class));
    }
}
