/*
 * Drives the app under Robolectric against the local content server: searches "Harbor Lights",
 * taps its first cast row and starts the resulting cast screen, then waits until the member's name
 * and biography show. It then checks the member's five titles in order and taps three of them. The
 * taps show that each title's kind picks its screen: an anime, a movie or a series.
 */
package com.jaltaria.browse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.model.MediaItem2;

import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.casts.CastDetailsActivity;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cast member's details: name and biography, and the member's titles, each opening its own details screen. */
@RunWith(RobolectricTestRunner.class)
public class FilmographyTest {

    @Test
    public void aMembersDetailsShowTheBiographyAndTitlesThatOpenTheirScreens() {
        Host.server();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.search(Host.launch(), "Harbor Lights");
        Steps.row(serie.binding.recyclerViewCast, 0).performClick();
        CastDetailsActivity mara = (CastDetailsActivity) Host.start(Steps.next(serie));
        // Host.waitFor keeps polling until both the name and the biography are among the screen's
        // visible texts, because the cast details arrive after the activity has started.
        Host.waitFor(() -> Host.visibleTexts(mara).containsAll(List.of("Mara Quell", "Stage actor who moved to film in her thirties.")));

        // her titles, latest released first
        Steps.row(mara.binding.filmography, 4);
        // The positions used below come from this order: row 1 is "Moss and Machine", which must
        // open the anime screen with id 302. Row 2 is "The Glass Orchard", which opens the movie
        // screen, and row 0 is "Harbor Lights", which opens the series screen.
        assertEquals(List.of("Harbor Lights", "Moss and Machine", "The Glass Orchard", "Sundays at Brimley", "A Quiet Ledger"),
                Host.visibleTexts(mara.binding.filmography));
        Steps.row(mara.binding.filmography, 1).performClick();
        Intent anime = Steps.next(mara);
        assertEquals(AnimeDetailsActivity.class.getName(), anime.getComponent().getClassName());
        // Even for an anime, the item travels as a MediaItem2 under the extra key "movie".
        assertEquals("302", ((MediaItem2) anime.getParcelableExtra("movie")).getId());
        Steps.row(mara.binding.filmography, 2).performClick();
        assertEquals(MovieDetailsActivity.class.getName(), Steps.next(mara).getComponent().getClassName());
        Steps.row(mara.binding.filmography, 0).performClick();
        assertEquals(SerieDetailsActivity.class.getName(), Steps.next(mara).getComponent().getClassName());
    }
}
