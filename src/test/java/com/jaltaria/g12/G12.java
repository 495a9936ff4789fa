package com.jaltaria.g12;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.model.SettingsResponse;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltaria.EasyPlexApp;
import com.jaltaria.R;
import com.jaltaria.start.Host;

import org.robolectric.shadows.ShadowDialog;

/** What a user does on the way to the G12 jobs: search and open a title, sign up, find list rows. */
final class G12 {
    private G12() {
    }

    /** The fragment the main screen's bottom navigation shows. */
    @SuppressWarnings("unchecked")
    static <T> T tab(Activity main) {
        Host.idle();
        return (T) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Searches for title on the search tab and opens it; returns its details screen once it has bound the title
     * and the licence check has closed it.
     */
    static Activity details(Activity main, String title) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_search);
        Host.idle();
        ((EditText) main.findViewById(R.id.search_input)).setText(title);
        main.findViewById(R.id.search_button).performClick();
        RecyclerView results = main.findViewById(R.id.results_list);
        Host.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        row(results, 0).performClick();
        Activity screen = Host.follow(main);
        Host.waitFor(() -> Host.visibleTexts(screen).contains(title));
        assertTrue(screen.isFinishing());
        return screen;
    }

    /** Registers a new account from the home screen's sign-in button; returns the main screen it opens. */
    static Activity signUp(Activity main) {
        main.findViewById(R.id.account_button).performClick();
        Activity login = Host.follow(main);
        login.findViewById(R.id.register_button).performClick();
        Activity register = Host.follow(login);
        ((EditText) register.findViewById(R.id.name_input)).setText("Ada");
        ((EditText) register.findViewById(R.id.email_input)).setText("ada" + System.nanoTime() + "@example.org");
        ((EditText) register.findViewById(R.id.password_input)).setText("secret1");
        register.findViewById(R.id.register_button).performClick();
        return Host.follow(register);
    }

    /** The row at position of list, once its adapter holds it and the list has laid it out. */
    static View row(RecyclerView list, int position) {
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    static Dialog dialog() {
        Host.idle();
        return ShadowDialog.getLatestDialog();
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
