package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.settings.SettingsActivity;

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
        Host.server();
        Activity home = Host.launch();
        Dialog form = select(home, R.id.nav_suggestions);
        EditText text = form.findViewById(R.id.et_post);

        form.findViewById(R.id.view_report).performClick();
        assertEquals(home.getString(R.string.suggestion_empty), text.getError().toString());

        text.setText("More documentaries, please");
        form.findViewById(R.id.view_report).performClick();
        Host.waitFor(() -> !form.isShowing());
        assertEquals(home.getString(R.string.suggestion_sent), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the drawer with the menu button, picks the item and returns the dialog it shows. */
    private static Dialog select(Activity home, int itemId) {
        Steps.openDrawer(home);
        Host.idle();
        assertTrue(((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0));
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }
}
