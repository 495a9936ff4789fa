/*
 * Checks the home screen's history list and the series screen's continue-watching message. Playing
 * rows of the latest-episodes list fills home.binding.historyList; Host.follow gives each started
 * screen time to run. A long press on a history row opens a confirm dialog: cancel leaves the list
 * as it is, and delete removes the row. The continue tests play an episode either from the series
 * screen or from the episode's own screen. They then reopen the series screen and read its latest
 * toast through continuing.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen's watched-lately list: a long press asks, then removes one title. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void aPlayedTitleIsListedAndRemovedOnlyAfterTheConfirmation() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        // Rows 2 and then 0 of the latest-episodes list are played. Row 0 is Signal Drift and row
        // 2 is Nine Paper Foxes, so the title played last is the one expected at the top of the
        // history.
        for (int index : new int[] {2, 0}) {
            Steps.row(home.binding.episodesList, index).findViewById(R.id.play_button).performClick();
            Host.follow(main);
        }
        RecyclerView history = home.binding.historyList;
        Host.waitFor(() -> history.getAdapter().getItemCount() == 2);
        View row = Steps.row(history, 0);
        String title = Steps.text(row, R.id.media_title);
        assertEquals("Signal Drift", title);

        row.performLongClick();
        Dialog ask = Steps.dialog();
        assertEquals(title, Steps.text(ask, R.id.movietitle));
        // The leading space checks that the title stands as its own word in the question, not just
        // somewhere inside it.
        assertTrue(Steps.text(ask, R.id.text_overview_label).contains(" " + title));
        ask.findViewById(R.id.text_view_cancel).performClick();
        assertFalse(ask.isShowing());
        // Following the activity first means a count of 2 shows that nothing was removed, not
        // merely that a removal has not arrived yet.
        Host.follow(main); // time for a removal to come through
        assertEquals(2, history.getAdapter().getItemCount());

        // The same row view is long-pressed again. It still holds Signal Drift because the cancel
        // removed nothing.
        row.performLongClick();
        Dialog confirm = Steps.dialog();
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        assertFalse(confirm.isShowing());
        Host.waitFor(() -> history.getAdapter().getItemCount() == 1);
        // A second follow after the count reaches 1 checks that no later reload brings the removed
        // row back.
        Host.follow(main);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Nine Paper Foxes", Steps.text(Steps.row(history, 0), R.id.media_title));
    }

    /** The title watched last comes first, also when it was watched before. */
    @Test
    public void theTitleWatchedLastComesFirst() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        // Rows 0, 2, 0 play Signal Drift twice. The history keeps one row per title, so there are
        // two rows, and the repeat moves Signal Drift to the top.
        for (int index : new int[] {0, 2, 0}) {
            Steps.row(home.binding.episodesList, index).findViewById(R.id.play_button).performClick();
            Host.follow(main);
        }
        RecyclerView history = home.binding.historyList;
        Host.waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("Signal Drift", Steps.text(Steps.row(history, 0), R.id.media_title));
        assertEquals("Nine Paper Foxes", Steps.text(Steps.row(history, 1), R.id.media_title));
    }

    /** The series screen tells where watching stopped: the episode last played from its own list. */
    @Test
    public void anEpisodePlayedOnItsSeriesScreenIsWhereTheSeriesContinues() {
        Host.server();
        Activity main = Host.launch();
        Steps.playEpisode(Steps.details(main, "Signal Drift"), 1, 0);
        assertEquals("Continue watching: S1 E2 Static", continuing(main));
    }

    /** So does the episode played from its own screen, opened from its row on the series screen. */
    @Test
    public void anEpisodePlayedOnItsOwnScreenIsWhereTheSeriesContinues() {
        Host.server();
        Activity main = Host.launch();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(main, "Signal Drift");
        // Row 1 of the series' episode list is its second episode, S1 E2 Static, which the message
        // must name.
        Steps.row(serie.binding.episodeList, 1).performClick();
        Activity episode = Host.start(Steps.next(serie));
        episode.findViewById(R.id.play_button).performClick();
        // The player intent is taken but never started, so the record of where watching stopped
        // must come from the play click alone.
        Steps.next(episode);
        assertEquals("Continue watching: S1 E2 Static", continuing(main));
    }

    /** What the series screen of Signal Drift, opened again, says about where watching goes on. */
    private static String continuing(Activity main) {
        // Reopening the series screen shows the continue-watching toast. The wait ends at the
        // first toast of the test, and this helper expects that toast to be the message.
        Steps.details(main, "Signal Drift");
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
