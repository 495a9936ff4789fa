package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.YoutubePlayer;
import com.jaltaria.ui.trailer.TrailerPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A movie's trailer button opens its trailer screen, which plays the YouTube trailer, or else the trailer video. */
@RunWith(RobolectricTestRunner.class)
public class TrailerTest {

    @Test
    public void aMoviesTrailerPlaysOnYoutubeOrInTheAppsPlayer() {
        Host.server();
        Activity main = Host.launch();
        Intent youtube = trailer(main, "Iron Meridian");
        assertEquals(YoutubePlayer.class.getName(), youtube.getComponent().getClassName());
        assertEquals("ironMerid101", youtube.getStringExtra("link"));

        Intent player = trailer(main, "Paper Comets");
        assertEquals("http://127.0.0.1:8937/videos/paper-comets-trailer.mp4", Steps.playing((EasyPlexMainPlayer) Host.start(player)));
    }

    /** With the server's trailer source set to YouTube, a trailer without a YouTube key plays its video in the app's player. */
    @Test
    public void withTheYoutubeSourceATrailerWithoutAKeyPlaysItsVideo() {
        Host.server();
        Activity main = Host.launch();
        Steps.setting("source_name", "Youtube");
        assertEquals("ironMerid101", trailer(main, "Iron Meridian").getStringExtra("link"));
        Intent player = trailer(main, "Paper Comets");
        assertEquals("http://127.0.0.1:8937/videos/paper-comets-trailer.mp4", Steps.playing((EasyPlexMainPlayer) Host.start(player)));
    }

    @Test
    public void backOnTheYoutubeTrailerClosesIt() {
        Host.server();
        Activity youtube = Host.start(trailer(Host.launch(), "Iron Meridian"));
        youtube.onBackPressed();
        assertTrue(youtube.isFinishing());
    }

    /** What the trailer screen of the movie starts, once it shows the movie. */
    private static Intent trailer(Activity main, String title) {
        Activity movie = Steps.details(main, title);
        movie.findViewById(R.id.trailer_button).performClick();
        TrailerPreviewActivity trailer = (TrailerPreviewActivity) Host.start(Steps.next(movie));
        Intent started = Steps.next(trailer);
        assertTrue(Host.visibleTexts(trailer).contains(title));
        return started;
    }
}
