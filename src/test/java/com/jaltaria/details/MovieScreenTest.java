package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.ResumeResponse;

import backend.ContentServer;

import com.google.gson.JsonObject;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.casts.CastDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.player.activities.YoutubePlayer;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playback.MediaKeyBuilder;

/** The rest of a movie's screen: report, share, the cast row, the trailer, and where playback stopped. */
@RunWith(RobolectricTestRunner.class)
public class MovieScreenTest {

    @Test
    public void aReportOnAMovieReachesTheServerAndClosesItsForm() {
        ContentServer server = Host.server();
        Activity movie = Steps.details(Host.launch(), "Paper Comets");
        movie.findViewById(R.id.report_button).performClick();
        Dialog report = Steps.dialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("No sound after ten minutes");
        int before = server.records("report").size();
        report.findViewById(R.id.view_report).performClick();
        Host.waitFor(() -> !report.isShowing());
        JsonObject sent = server.records("report").get(before);
        assertEquals("Paper Comets", sent.get("title").getAsString());
        assertEquals("No sound after ten minutes", sent.get("message").getAsString());
        assertEquals(movie.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTheCastRowAndTheTrailer() {
        Host.server();
        Activity main = Host.launch();
        Activity iron = Steps.details(main, "Iron Meridian");
        iron.findViewById(R.id.share_button).performClick();
        Intent share = Steps.next(iron).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Iron Meridian\nTwo rival engineers race to finish a bridge across a frozen strait.", share.getStringExtra(Intent.EXTRA_TEXT));

        View actor = Steps.row(iron.findViewById(R.id.recycler_view_cast), 0);
        assertEquals("Oren Falk", ((TextView) actor.findViewById(R.id.cast_name)).getText().toString());
        actor.performClick();
        assertEquals(CastDetailsActivity.class.getName(), Steps.next(iron).getComponent().getClassName());

        iron.findViewById(R.id.trailer_button).performClick();
        Intent trailer = Steps.next(iron);
        assertEquals(YoutubePlayer.class.getName(), trailer.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=ironMrd0102", trailer.getStringExtra("link"));
        Activity comets = Steps.details(main, "Paper Comets");
        comets.findViewById(R.id.trailer_button).performClick();
        assertEquals(comets.getString(R.string.trailer_not_found), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The player keeps where it stopped in the app's resume table; on this host it never learns a video's duration,
     * so the row the player would write for the movie it was started with goes in through the same DAO.
     */
    @Test
    public void aMovieWhosePlaybackStoppedOffersToContinue() {
        Host.server();
        Activity main = Host.launch();
        MovieDetailsActivity iron = (MovieDetailsActivity) Steps.details(main, "Iron Meridian");
        View resume = iron.binding.resume.getRoot();
        assertEquals(View.GONE, resume.getVisibility());
        iron.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        MediaKeyBuilder key = Steps.next(iron).getParcelableExtra("easyplex_media_key");
        Completable.fromAction(() -> iron.viewModel.repository.resumeDao.insert(
                new ResumeResponse(key.getId(), key.getId(), null, 0, null, 0, 1_800_000, 6_000_000))).subscribeOn(Schedulers.io()).subscribe();
        Host.waitFor(() -> resume.getVisibility() == View.VISIBLE);
        assertTrue(Host.visibleTexts(resume).containsAll(List.of("Continue watching", "1:10:00 left")));
        assertEquals(30, ((ProgressBar) resume.findViewById(R.id.progress_bar)).getProgress());

        MovieDetailsActivity comets = (MovieDetailsActivity) Steps.details(main, "Paper Comets");
        Host.idle();
        assertEquals(View.GONE, comets.binding.resume.getRoot().getVisibility());
    }
}
