package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.download.DownloadManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playback.MediaKeyBuilder;

/** An anime's episodes (DetailsPresenter rows): the servers of an episode, and a supported host's qualities. */
@RunWith(RobolectricTestRunner.class)
public class AnimeTest {

    @Test
    public void anEpisodeOffersItsServersAndThePickedOnePlaysInTheApp() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Moss and Machine");
        View row = Steps.row(anime.binding.recyclerViewEpisodes, 0);
        assertEquals("E1 : Rust", ((TextView) row.findViewById(R.id.episode_title)).getText().toString());
        row.findViewById(R.id.episode_play).performClick();
        Steps.pick(1);
        Intent player = Steps.next(anime);
        assertEquals("http://127.0.0.1:8937/videos/moss-and-machine-s1e1-720.mp4",
                ((MediaKeyBuilder) player.getParcelableExtra("easyplex_media_key")).getUrl());
    }

    @Test
    public void aSupportedHostsQualitiesAreOfferedAndThePickedOneGoesToThePlayerChosen() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Starfall Academy");
        Steps.setting("player_chooser", 1);
        Steps.row(anime.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_play).performClick();
        Dialog servers = Steps.dialog();
        Steps.pick(2);
        Host.waitFor(() -> Steps.dialog() != servers);
        Steps.pick(1);
        Steps.dialog().findViewById(R.id.vlc).performClick();
        Intent vlc = Steps.next(anime);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/starfall-academy-s1e1-480.mp4", vlc.getData().toString());
    }

    /** Episode 1 of the second season downloads beside episode 1 of the first: one file each, named with its season. */
    @Test
    public void theFirstEpisodesOfTwoSeasonsDownloadToTwoFiles() {
        DownloadManager.instance = null;
        Host.server();
        Activity main = Host.launch();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(main, "Starfall Academy");
        Steps.row(anime.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_download).performClick();
        anime.binding.seasonsSpinner.setSelection(1);
        Host.waitFor(() -> Steps.text(Steps.row(anime.binding.recyclerViewEpisodes, 0), R.id.episode_title).equals("E1 : Meteor Season"));
        Steps.row(anime.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_download).performClick();
        Steps.tab(main, R.id.navigation_downloads);
        Host.waitFor(() -> Host.visibleTexts(main).containsAll(List.of("Starfall Academy S1E1", "Starfall Academy S2E1")));
    }

    /** The second episode played through a supported host's quality ends with the third, as through a plain server. */
    @Test
    public void theSecondEpisodeThroughAHostsQualityEndsWithTheThird() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Moss and Machine");
        Steps.row(anime.binding.recyclerViewEpisodes, 1).findViewById(R.id.episode_play).performClick();
        Dialog servers = Steps.dialog();
        Steps.pick(1);
        Host.waitFor(() -> Steps.dialog() != servers);
        Steps.pick(0);
        assertEquals("EP3 : Rainfall", Steps.upNext((EasyPlexMainPlayer) Host.start(Steps.next(anime))));
    }

    /**
     * Episode 3's servers: with the player choice on, a plain one goes to the player sheet, whose VLC row gets the
     * server's user agent; an embedded one opens its page; a host's page with one video plays it at once; a host that
     * names no video (an empty or unlabelled list, a page without a file, a download address, a video list or a source) says so.
     */
    @Test
    public void anEpisodesServersGoToTheSheetTheirPageOrTheirOneVideoOrSayError() {
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Moss and Machine");
        Steps.setting("player_chooser", 1);
        play(anime, 0);
        Steps.dialog().findViewById(R.id.vlc).performClick();
        Intent vlc = Steps.next(anime);
        assertEquals("http://127.0.0.1:8937/videos/moss-and-machine-s1e3.mp4", vlc.getDataString());
        assertEquals("MossPlayer/1.0", vlc.getBundleExtra("headers").getString("User-Agent"));

        play(anime, 1);
        assertEquals("http://127.0.0.1:8937/embed/moss-and-machine-s1e3", Steps.next(anime).getStringExtra("link"));
        play(anime, 2);
        assertEquals("http://127.0.0.1:8937/videos/moss-and-machine-s1e3-page.mp4",
                ((MediaKeyBuilder) Steps.next(anime).getParcelableExtra("easyplex_media_key")).getUrl());
        for (int server = 3; server <= 10; server++) {
            ShadowToast.reset();
            play(anime, server);
            Host.waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** Picks the server at position of episode 3. */
    private static void play(AnimeDetailsActivity anime, int server) {
        Steps.row(anime.binding.recyclerViewEpisodes, 2).findViewById(R.id.episode_play).performClick();
        Steps.pick(server);
    }

    /**
     * An anime, a series or a live channel the server does not send (the server gone meanwhile) leaves its loading
     * screen by the back arrow.
     */
    @Test
    public void aTitleThatDoesNotLoadIsLeftByItsBackArrow() {
        Host.server();
        Activity main = Host.launch();
        main.findViewById(R.id.navigation_search).performClick();
        Host.idle();
        RecyclerView results = main.findViewById(R.id.results_list);
        for (String title : new String[] {"Starfall Academy", "Harbor Lights", "Harbor 24 News"}) {
            Host.server();
            ((EditText) main.findViewById(R.id.search_input)).setText(title);
            main.findViewById(R.id.search_button).performClick();
            Host.waitFor(() -> Host.visibleTexts(results).contains(title));
            View result = Host.row(results, title);
            Host.server().stop();
            result.performClick();
            Activity screen = Host.follow(main);
            Host.idle();
            assertFalse(title, screen.isFinishing());
            screen.findViewById(R.id.back_button).performClick();
            assertTrue(title, screen.isFinishing());
        }
    }
}
