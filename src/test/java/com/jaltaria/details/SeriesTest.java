/*
 * Runs the series details screen against the local server for the features only it has. These are
 * the views line, a signed-in user's comment post and delete, a review that needs sign-in and
 * sends four slider scores, a report, and a share. Where the server records a request, the record
 * count is taken first and the new entry is read at that index. Waits follow on-screen text
 * because the screen only updates after network replies.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;

import backend.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The series screen's own jobs: its review, its comments, its report and its share button. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    /** A series the server gives no views count (Gilded Orrery) shows none, and the rest of its screen fills. */
    @Test
    public void aSeriesWithoutAViewsCountShowsNone() {
        Host.server();
        Activity serie = Steps.details(Host.launch(), "Gilded Orrery");
        // A missing views count shows as zero, keeping the label's leading space.
        assertEquals(" views: 0", ((TextView) serie.findViewById(R.id.text_views)).getText().toString());
        // The test then waits until the comments list has an adapter, from the rest of the
        // screen's loading.
        Host.waitFor(() -> ((RecyclerView) serie.findViewById(R.id.rv_comments)).getAdapter() != null);
    }

    @Test
    public void aSignedInUserCommentsOnASeriesAndDeletesTheComment() {
        ContentServer server = Host.server();
        Activity serie = Steps.details(Steps.signUp(Host.launch()), "The Cartographers");
        TextView total = serie.findViewById(R.id.comment_total);
        RecyclerView list = serie.findViewById(R.id.rv_comments);
        // The adapter is attached only after comments load, so the count is read after it appears.
        Host.waitFor(() -> list.getAdapter() != null);
        int count = list.getAdapter().getItemCount();
        serie.findViewById(R.id.add_comment_btn).performClick();
        // A click with the field still empty is refused with a toast.
        assertEquals(serie.getString(R.string.type_to_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) serie.findViewById(R.id.comment_message)).setText("The map episode is the best");
        serie.findViewById(R.id.add_comment_btn).performClick();
        // Totals are a number, a space and the comments_size string. For example, 2 comments
        // before gives "3 " followed by that text.
        Host.waitFor(() -> total.getText().toString().equals((count + 1) + " " + serie.getString(R.string.comments_size)));
        View row = Steps.row(list, count);
        assertEquals("The map episode is the best", ((TextView) row.findViewById(R.id.player_row_text)).getText().toString());

        row.performLongClick();
        // Item 0 of the long-press menu deletes; the server's last comment record then carries a
        // deleted field.
        Steps.menu(0);
        Host.waitFor(() -> total.getText().toString().equals(count + " " + serie.getString(R.string.comments_size)));
        List<JsonObject> comments = server.records("comment");
        assertTrue(comments.get(comments.size() - 1).has("deleted"));
    }

    @Test
    public void aReviewAsksASignedOutUserToSignInAndSendsASignedInUsersRating() {
        ContentServer server = Host.server();
        Activity serie = Steps.details(Host.launch(), "Harbor Lights");
        serie.findViewById(R.id.review_button).performClick();
        assertEquals(serie.getString(R.string.review_require_login), ShadowToast.getTextOfLatestToast());
        // Signed out, only a toast shows and no dialog is created.
        assertNull(ShadowDialog.getLatestDialog());

        Activity other = Steps.details(Steps.signUp(Host.launch()), "Kettle & Crown");
        other.findViewById(R.id.review_button).performClick();
        Dialog review = Steps.dialog();
        int score = 5;
        // The score++ on each pass gives the four sliders 5, 6, 7 and 8. Their mean, 26 / 4 = 6.5,
        // is the rating the reloaded screen must show.
        for (int slider : new int[] {R.id.storySeekbar, R.id.caractersSeekbar, R.id.mottionsdesginSeekbar, R.id.musicSeekbar}) {
            ((SeekBar) review.findViewById(slider)).setProgress(score++);
        }
        int before = server.records("rating").size();
        RecyclerView episodes = other.findViewById(R.id.episode_list);
        // The episodes' layout manager is kept so that a replaced one shows the season reloaded
        // too.
        RecyclerView.LayoutManager seasonLaidOut = episodes.getLayoutManager();
        review.findViewById(R.id.view_report).performClick();
        Host.waitFor(() -> !review.isShowing());
        JsonObject sent = server.records("rating").get(before);
        assertEquals("serie", sent.get("type").getAsString());
        // 203 is the server's id for Kettle & Crown, and the type "serie" names a series.
        assertEquals(203, sent.get("media_id").getAsInt());
        assertEquals(other.getString(R.string.review_sent), ShadowToast.getTextOfLatestToast());
        // the screen reloads (its season too, whose rows are laid out anew): the rating shown is the one sent
        TextView rating = other.findViewById(R.id.text_rating);
        Host.waitFor(() -> rating.getText().toString().equals("6.5") && episodes.getLayoutManager() != seasonLaidOut);
    }

    @Test
    public void aReportOnASeriesReachesTheServerWithItsTitle() {
        ContentServer server = Host.server();
        Activity serie = Steps.details(Host.launch(), "Harbor Lights");
        serie.findViewById(R.id.report_button).performClick();
        Dialog report = Steps.dialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("The second episode has no sound");
        int before = server.records("report").size();
        report.findViewById(R.id.view_report).performClick();
        Host.waitFor(() -> !report.isShowing());
        JsonObject sent = server.records("report").get(before);
        assertEquals("Harbor Lights", sent.get("title").getAsString());
        assertEquals("The second episode has no sound", sent.get("message").getAsString());
        assertEquals(serie.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingASeriesSendsItsTitleAndOverview() {
        Host.server();
        Activity serie = Steps.details(Host.launch(), "Harbor Lights");
        serie.findViewById(R.id.share_button).performClick();
        Intent share = Steps.next(serie).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a newline, then the overview.
        assertEquals("Harbor Lights\nA lighthouse keeper's family runs the town's only ferry.", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
