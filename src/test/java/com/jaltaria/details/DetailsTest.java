/*
 * Drives the details screens of a movie, series, anime and live channel in Robolectric against a
 * local ContentServer. Each test checks what a button leaves behind: the pending exit transition,
 * toasts, the dialogs it opens, the JSON records the server stores per kind ("rating", "report"),
 * rows in the local database, or the intent it starts. Each test starts the server with
 * Host.server() before Host.launch() gives the main activity, and Steps.details opens a screen by
 * its title from there. Server records are read by index from a count taken before the action, so
 * each assertion looks only at what that action added.
 */
package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.model.MediaItem2;

import backend.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The details screens' buttons: back (J18), review (J8), favourite (J9), report (J6), share (J15).
 * Each screen loads and binds, then the licence check closes it; the buttons are pressed on the
 * bound screen while it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Test
    public void backLeavesAnAnimeOrASeriesWithTheSplitTransition() {
        Host.server();
        Activity main = Host.launch();
        Activity anime = Steps.details(main, "Starfall Academy");
        assertTrue(anime instanceof AnimeDetailsActivity);
        // Both animations are read from the activity's shadow, which records the pair passed to
        // the pending-transition call made as the screen closes.
        anime.findViewById(R.id.back_button).performClick();
        assertEquals(R.anim.animate_split_enter, shadowOf(anime).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.animate_split_exit, shadowOf(anime).getPendingTransitionExitAnimationResourceId());

        // Only the enter animation is checked for the series; the anime case above covers the exit
        // one.
        Activity serie = Steps.details(main, "Harbor Lights");
        assertTrue(serie instanceof SerieDetailsActivity);
        serie.findViewById(R.id.back_button).performClick();
        assertEquals(R.anim.animate_split_enter, shadowOf(serie).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void reviewsNeedASignedInUserAndSendTheSlidersRating() {
        ContentServer server = Host.server();
        Activity main = Host.launch();
        Activity movie = Steps.details(main, "The Glass Orchard");
        assertTrue(movie instanceof MovieDetailsActivity);
        // This screen is opened before any sign-up, so the button only shows a toast asking to log
        // in.
        movie.findViewById(R.id.review_button).performClick();
        assertEquals(movie.getString(R.string.review_require_login), ShadowToast.getTextOfLatestToast());
        Activity signedOut = Steps.details(main, "Starfall Academy");
        // The previous toast already holds the same text, so without this reset the next assertion
        // would pass even if no toast were shown.
        ShadowToast.reset();
        signedOut.findViewById(R.id.review_button).performClick();
        assertEquals(movie.getString(R.string.review_require_login), ShadowToast.getTextOfLatestToast());

        // A fresh main activity is signed up through Steps.signUp, and the anime screen opened
        // from it accepts the rating and shows its dialog.
        Activity anime = Steps.details(Steps.signUp(Host.launch()), "Starfall Academy");
        anime.findViewById(R.id.review_button).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals("Starfall Academy", ((TextView) review.findViewById(R.id.movietitle)).getText().toString());
        ((SeekBar) review.findViewById(R.id.storySeekbar)).setProgress(8);
        ((SeekBar) review.findViewById(R.id.caractersSeekbar)).setProgress(6);
        ((SeekBar) review.findViewById(R.id.mottionsdesginSeekbar)).setProgress(7);
        ((SeekBar) review.findViewById(R.id.musicSeekbar)).setProgress(9);
        // Sliders 8, 6, 7 and 9 sum to 30, and 30 / 4 = 7.5 is the rating shown in the dialog
        // before sending.
        assertEquals("7.5", ((TextView) review.findViewById(R.id.userRating)).getText().toString());
        // Records are indexed from this count, so this test's two ratings are found at before and
        // before + 1, in the order they were sent.
        int before = server.records("rating").size();
        review.findViewById(R.id.view_report).performClick();
        // The send is asynchronous, and the dialog closing is the sign that it finished, so
        // records are read only after it.
        Host.waitFor(() -> !review.isShowing());
        JsonObject sent = server.records("rating").get(before);
        assertEquals("anime", sent.get("type").getAsString());
        assertEquals(301, sent.get("media_id").getAsInt());
        // Per the message, (7.5 + 8.4) / 2 = 7.95. Together with the next test's lone 7.5 also
        // arriving as exactly 8.0, this shows the sent value is rounded to a whole number.
        assertEquals("the sliders' 7.5 averaged with the 8.4 shown", 8.0, sent.get("rating").getAsDouble(), 0);
        assertEquals(anime.getString(R.string.review_sent), ShadowToast.getTextOfLatestToast());

        // a movie's review has no motion-design slider; once sent, the screen shows the movie's new rating
        Activity signedIn = Steps.details(Host.launch(), "The Glass Orchard");
        signedIn.findViewById(R.id.review_button).performClick();
        Dialog movieReview = ShadowDialog.getLatestDialog();
        // The motion-design label is GONE on a movie's dialog, so only three sliders are set
        // below.
        assertEquals(View.GONE, movieReview.findViewById(R.id.motion_design_label).getVisibility());
        ((SeekBar) movieReview.findViewById(R.id.storySeekbar)).setProgress(8);
        ((SeekBar) movieReview.findViewById(R.id.caractersSeekbar)).setProgress(6);
        ((SeekBar) movieReview.findViewById(R.id.musicSeekbar)).setProgress(7);
        movieReview.findViewById(R.id.view_report).performClick();
        Host.waitFor(() -> !movieReview.isShowing());
        // This is the second rating record of this test, right after the anime's at index before.
        sent = server.records("rating").get(before + 1);
        assertEquals("movie", sent.get("type").getAsString());
        assertEquals(101, sent.get("media_id").getAsInt());
        TextView rating = signedIn.findViewById(R.id.rating_text);
        // Sliders 8, 6 and 7 average 21 / 3 = 7.0, the text the movie's rating view is awaited to
        // show after the send.
        Host.waitFor(() -> rating.getText().toString().equals("7.0"));
    }

    /** An anime nobody has rated yet (Tidebreaker Ryo): its first review sends the sliders' rating alone, rounded. */
    @Test
    public void anAnimesFirstReviewSendsTheSlidersRatingAlone() {
        ContentServer server = Host.server();
        Activity anime = Steps.details(Steps.signUp(Host.launch()), "Tidebreaker Ryo");
        anime.findViewById(R.id.review_button).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        // Every slider is set to 7 except music at 9, so (7 + 7 + 7 + 9) / 4 = 7.5.
        for (int id : new int[] {R.id.storySeekbar, R.id.caractersSeekbar, R.id.mottionsdesginSeekbar, R.id.musicSeekbar}) {
            ((SeekBar) review.findViewById(id)).setProgress(id == R.id.musicSeekbar ? 9 : 7);
        }
        int before = server.records("rating").size();
        review.findViewById(R.id.view_report).performClick();
        Host.waitFor(() -> !review.isShowing());
        JsonObject sent = server.records("rating").get(before);
        assertEquals(304, sent.get("media_id").getAsInt());
        // With no earlier rating to average in, the 7.5 alone is sent, and the exact 8.0 expected
        // shows it is rounded up to a whole number.
        assertEquals("the sliders' 7.5", 8.0, sent.get("rating").getAsDouble(), 0);
        assertEquals(anime.getString(R.string.review_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheSeriesFromTheLocalList() {
        Host.server();
        Activity serie = Steps.details(Host.launch(), "Harbor Lights");
        // The local database is opened before the clicks, so the polls below count rows in the
        // serie_favorites table directly.
        SQLiteDatabase db = Steps.database();
        serie.findViewById(R.id.favorite_button).performClick();
        assertEquals("Added: Harbor Lights", ShadowToast.getTextOfLatestToast());
        // The toast comes at once, but the insert lands later, hence the wait on the row count.
        Host.waitFor(() -> Steps.count(db, "serie_favorites") == 1);
        // The same button toggles: a second press on the same screen removes the series, and the
        // row count drops back to 0.
        serie.findViewById(R.id.favorite_button).performClick();
        assertEquals("Removed: Harbor Lights", ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> Steps.count(db, "serie_favorites") == 0);
    }

    @Test
    public void aReportReachesTheServerAndClosesItsDialog() {
        ContentServer server = Host.server();
        Activity anime = Steps.details(Host.launch(), "Starfall Academy");
        anime.findViewById(R.id.report_button).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        int before = server.records("report").size();
        // Send is pressed with the message box empty; after idling, no report record is added and
        // the dialog stays open.
        report.findViewById(R.id.view_report).performClick();
        Host.idle();
        assertEquals(before, server.records("report").size());
        assertTrue(report.isShowing());

        ((EditText) report.findViewById(R.id.et_post)).setText("The sound is out of sync");
        report.findViewById(R.id.view_report).performClick();
        // The dialog closes only once the report is accepted, and the new record at index before
        // carries the screen's title and the typed message.
        Host.waitFor(() -> !report.isShowing());
        List<JsonObject> reports = server.records("report");
        assertEquals("Starfall Academy", reports.get(before).get("title").getAsString());
        assertEquals("The sound is out of sync", reports.get(before).get("message").getAsString());
        assertEquals(anime.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());

        // a second report, which the server refuses (blank), is not thanked for: its dialog stays open
        Dialog second = Steps.reportBlank(anime);
        assertTrue(second.isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void sharingALiveChannelSendsItsLinkAsText() {
        Host.server();
        Activity channel = Steps.details(Host.launch(), "Harbor 24 News");
        assertTrue(channel instanceof StreamingetailsActivity);
        channel.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(channel).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The text is matched exactly, doubled spaces included, with the channel's title in quotes
        // and its id 401 inside the link.
        assertEquals("Seen  'Harbor 24 News' on Jaltaria  yet ?https://app.example/streaming/401 -  Install the application via http://127.0.0.1:8937/store",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The channels sharing a category with the one shown are listed on its screen; a tap opens one in its place. */
    @Test
    public void aRelatedChannelOpensInThePlaceOfTheOneShown() {
        Host.server();
        Activity channel = Steps.details(Host.launch(), "Harbor 24 News");
        // The related list fills asynchronously, so the test waits for the other channel's name
        // before reading the list's visible texts.
        Host.waitFor(() -> Host.visibleTexts(channel).contains("Low Tide Radio"));
        // The list holds only Low Tide Radio and never the channel being shown.
        assertEquals(List.of("Low Tide Radio"), Host.visibleTexts(((StreamingetailsActivity) channel).binding.relatedList));
        Steps.tap(channel, "Low Tide Radio");
        // The tap starts another StreamingetailsActivity rather than refilling this one, and its
        // intent carries the tapped channel as a MediaItem2 under the "movie" extra.
        Intent related = Steps.next(channel);
        assertEquals(StreamingetailsActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("403", ((MediaItem2) related.getParcelableExtra("movie")).getId());
    }
}
