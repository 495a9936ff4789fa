/*
 * Saves a series and a movie from their details screens, then clears My List from Settings and
 * checks that both database tables empty out. Saves are confirmed by counting rows straight in the
 * app's easyplex.db through a read-only connection, not through the screens.
 */
package com.jaltaria.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My List: a series saved from its details screen is gone once Settings clears the list. */
@RunWith(RobolectricTestRunner.class)
public class MyListTest {

    @Test
    public void settingsClearsTheSavedTitles() {
        Host.server();
        Activity main = Host.launch();
        Activity serie = Steps.search(main, "Harbor Lights");
        Host.waitFor(() -> Host.visibleTexts(serie).contains("Harbor Lights"));
        serie.findViewById(R.id.favorite_button).performClick();
        // Each wait confirms the row reached its own table, series in serie_favorites and movies
        // in favorites, before the next step.
        Host.waitFor(() -> saved("serie_favorites") == 1);
        Steps.details(main, "Iron Meridian").findViewById(R.id.favorite_button).performClick();
        Host.waitFor(() -> saved("favorites") == 1);

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        // Lets the switch to home settle before the drawer opens; the settings entry is then fired
        // through the drawer's menu.
        Host.idle();
        Steps.openDrawer(main);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        SettingsActivity settings = (SettingsActivity) Host.follow(main);
        settings.findViewById(R.id.clear_list_button).performClick();
        Dialog confirm = Steps.dialog();
        confirm.findViewById(R.id.confirm_button).performClick();
        assertEquals("My List has been cleared !", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
        // The series table is waited for because the clear may finish after the toast; the movies
        // table is then expected empty too.
        Host.waitFor(() -> saved("serie_favorites") == 0);
        assertEquals(0, saved("favorites"));
    }

    /** The titles saved in the app's database table. */
    private static long saved(String table) {
        Context app = ApplicationProvider.getApplicationContext();
        // A new read-only connection per call reads what the app has committed, and
        // try-with-resources closes it each time.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("easyplex.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(db, table);
        }
    }
}
