/*
 * Exercises two dialogs opened from the main activity: the clear-history confirmation and the
 * privacy notice in the drawer. The history tests either write rows into the app's database
 * through Steps.database() or play an episode, and then call clear. clear confirms the dialog,
 * checks the toast and that the dialog closed, and waits for the database file. Afterwards the
 * resume, history and episode_history tables must all reach zero rows.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's own dialogs: clearing the watch history (J10) and closing a dialog (J27). */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    @Test
    public void clearingTheHistoryEmptiesTheResumeAndHistoryRowsSaysSoAndCloses() {
        Host.server();
        Activity main = Host.launch();
        // A first clear, before any rows exist, ends by waiting until the database file exists, so
        // the inserts below have a database to write to.
        clear(main);
        SQLiteDatabase db = Steps.database();
        // what a playback leaves behind
        db.execSQL("INSERT INTO resume (id, mediaId, userId, episodeNumber, position, duration) VALUES ('101', '101', 1, 0, 5000, 60000)");
        db.execSQL("INSERT INTO history (id, title) VALUES ('101', 'The Glass Orchard'), ('201', 'Harbor Lights')");
        clear(main);
        // Clearing finishes after the click returns, so both counts are polled together until each
        // reaches zero.
        Host.waitFor(() -> Steps.count(db, "resume") == 0 && Steps.count(db, "history") == 0);
    }

    /** The series' rows of the history go too: no series says any more where watching goes on. */
    @Test
    public void clearingTheHistoryForgetsTheEpisodeASeriesWasLeftAt() {
        Host.server();
        Activity main = Host.launch();
        Steps.playLatest(main, 0);
        SQLiteDatabase db = Steps.database();
        // Playing latest episode 0 writes one episode_history row. The test waits for it before
        // clearing, so the clear has a row to remove.
        Host.waitFor(() -> Steps.count(db, "episode_history") == 1);
        clear(main);
        Host.waitFor(() -> Steps.count(db, "episode_history") == 0);
    }

    private static void clear(Activity main) {
        main.findViewById(R.id.clear_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_getcode).performClick();
        assertEquals(main.getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Waiting on the database file covers the first call, made before any row was written.
        Host.waitFor(() -> Steps.database(main).exists());
    }

    @Test
    public void thePrivacyDialogShowsTheServersTextAndClosesOnAccept() {
        Host.server();
        Activity main = Host.launch();
        Steps.openDrawer(main);
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the drawer item's handler as a tap would, once the drawer
        // is open.
        navigation.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertEquals("This demo keeps your account only while the server runs.", ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());
        privacy.findViewById(R.id.bt_accept).performClick();
        assertFalse(privacy.isShowing());
    }
}
