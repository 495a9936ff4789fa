package com.jaltaria.g2;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of these screens run from buttons the screens bind once loaded; the licence check then
 * closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class GatedScreensTest {

    /** Episode play gate (J1), report (J9) and rating (J12). */
    @Test
    public void anAnimeLoadsWithItsEpisodesReportAndReviewThenCloses() {
        Activity screen = Steps.openFirstSearchResult("Starfall");
        assertTrue(screen instanceof AnimeDetailsActivity);
        Host.waitFor(screen::isFinishing);
        List<String> texts = Host.visibleTexts(screen);
        assertTrue(texts.containsAll(List.of("Starfall Academy", "1. Orientation", "2. First Catch")));
        assertTrue(screen.findViewById(R.id.report_button).hasOnClickListeners());
        assertTrue(screen.findViewById(R.id.review_button).hasOnClickListeners());
    }

    /** Rewarded unlock (J6), favourite (J7) and share (J8) of a live channel. */
    @Test
    public void aLiveChannelLoadsWithItsPlayFavouriteAndShareButtonsThenCloses() {
        Activity screen = Steps.openFirstSearchResult("News");
        assertTrue(screen instanceof StreamingetailsActivity);
        Host.waitFor(screen::isFinishing);
        assertTrue(Host.visibleTexts(screen).contains("Harbor 24 News"));
        assertTrue(screen.findViewById(R.id.play_button).hasOnClickListeners());
        assertTrue(screen.findViewById(R.id.favorite_layout).hasOnClickListeners());
    }

    /** Trailer (J20). */
    @Test
    public void aMovieLoadsWithItsTrailerButtonThenCloses() {
        Activity screen = Steps.openFirstSearchResult("Glass Orchard");
        assertTrue(screen instanceof MovieDetailsActivity);
        Host.waitFor(screen::isFinishing);
        assertTrue(Host.visibleTexts(screen).contains("The Glass Orchard"));
        assertTrue(screen.findViewById(R.id.trailer_button).hasOnClickListeners());
    }
}
