/*
 * Drives the home drawer's navigation menu. select opens the drawer, draws frames until it is
 * open, runs the menu item and returns Robolectric's latest dialog. The first test reads the about
 * and privacy texts, closes each dialog, and checks that settings starts SettingsActivity and
 * closes the drawer. The second test sends a suggestion and reads it back from the ContentServer
 * that Host.server() returns, at the index given by the record count taken before sending.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import backend.ContentServer;

import com.google.android.material.navigation.NavigationView;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.settings.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's drawer: about, privacy, settings and the suggestion form. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void drawerShowsAboutAndPrivacyDialogsAndOpensSettings() {
        Host.server();
        Activity home = Host.launch();
        home.findViewById(R.id.navigation_home).performClick(); // home tapped again keeps its drawer's menu button
        Host.idle();

        Dialog about = select(home, R.id.nav_aboutus);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        about.findViewById(R.id.bt_close).performClick();
        assertFalse(about.isShowing());

        Dialog privacy = select(home, R.id.nav_privacy);
        assertEquals("This demo keeps your account only while the server runs.",
                ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());
        privacy.findViewById(R.id.bt_accept).performClick();
        assertFalse(privacy.isShowing());

        select(home, R.id.nav_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(home.findViewById(R.id.navigation_view)));
    }

    @Test
    public void suggestionFormSendsTheTextToTheServerAndRefusesAnEmptyOne() {
        ContentServer server = Host.server();
        Activity home = Host.launch();
        Dialog form = select(home, R.id.nav_suggestions);
        EditText text = form.findViewById(R.id.et_post);

        form.findViewById(R.id.view_report).performClick();
        // An empty text sets the field's error to suggestion_empty and leaves the form open.
        assertEquals(home.getString(R.string.suggestion_empty), text.getError().toString());

        text.setText("More documentaries, please");
        // Counting the records first lets the new suggestion be read at index before, whatever
        // earlier records the server holds.
        int before = server.records("suggestion").size();
        form.findViewById(R.id.view_report).performClick();
        // The form closes only after sending, and the toast is read once it has gone.
        Host.waitFor(() -> !form.isShowing());
        assertEquals(home.getString(R.string.suggestion_sent), ShadowToast.getTextOfLatestToast());
        assertEquals("More documentaries, please", server.records("suggestion").get(before).get("message").getAsString());
    }

    /** Opens the drawer with the menu button, picks the item and returns the dialog it shows. */
    private static Dialog select(Activity home, int itemId) {
        Steps.openDrawer(home);
        frames(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(home.findViewById(R.id.navigation_view)));
        // The assert fails if the menu does not perform the item, so a wrong id stops the test
        // here.
        assertTrue(((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0));
        frames(home);
        return ShadowDialog.getLatestDialog();
    }

    /** Lets a second pass with the screen drawn at each frame, as a device does, so the drawer slides all the way. */
    private static void frames(Activity home) {
        View root = home.getWindow().getDecorView();
        // Sixty steps of 17 ms cover 1020 ms of fake time, and each step draws the decor view into
        // a bitmap of its size so that the drawer's movement, which advances as frames are drawn,
        // keeps going.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        // A last idle runs anything the final frame posted.
        Host.idle();
    }
}
