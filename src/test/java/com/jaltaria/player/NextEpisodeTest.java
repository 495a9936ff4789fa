package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** At the end of an episode the player offers the next one of its season, counts down and plays it. */
@RunWith(RobolectricTestRunner.class)
public class NextEpisodeTest {

    @Test
    public void eachEpisodeEndsWithTheNextOneOfItsSeason() {
        Host.server();
        Activity main = Host.launch();
        Activity serie = Steps.details(main, "Harbor Lights");
        Steps.row((RecyclerView) serie.findViewById(R.id.episode_list), 0).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        ActivityController<EasyPlexMainPlayer> screen = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(serie)).setup();
        EasyPlexMainPlayer player = screen.get();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", Steps.playing(player));

        // the user skips to the end of the episode: the next one is offered; the user leaves the app a while
        // (the end is kept as the episode's place; nothing plays meanwhile), and once back the next one plays from
        // its beginning after the countdown
        Steps.seekToEnd(player);
        Steps.playUntil(() -> Host.visibleTexts(player).contains("EP2 : The Crossing"));
        assertEquals(View.VISIBLE, player.binding.nextPlayLayout.getVisibility());
        Dialog latest = Steps.dialog();
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", Steps.playing(player));
        screen.restart().resume();
        Steps.playUntil(() -> Steps.playing(player).endsWith("s1e2.mp4"));
        assertEquals("EP2 : The Crossing", player.binding.mediaTitleText.getText().toString());
        for (int i = 0; i < 10; i++) {
            Host.idle();
        }
        assertEquals("no offer to go on from the first one's place", latest, Steps.dialog());

        // at the second one's end the user leaves before the next one is known: it waits for them as well
        List<Runnable> requests = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        Steps.seekToEnd(player);
        Steps.playUntil(() -> player.binding.nextPlayLayout.getVisibility() == View.VISIBLE);
        screen.pause().stop();
        RxJavaPlugins.reset();
        requests.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e2.mp4", Steps.playing(player));
        screen.restart().resume();
        Steps.playUntil(() -> Host.visibleTexts(player).contains("EP3 : Fog Bell"));
        Steps.playUntil(() -> Steps.playing(player).endsWith("s1e3.mp4"));
        assertEquals("EP3 : Fog Bell", player.binding.mediaTitleText.getText().toString());
    }

    @Test
    public void theLastEpisodeOfItsSeasonPlayedFromTheLatestEpisodesEndsThePlayer() {
        Host.server();
        // the home screen's latest episode is Signal Drift's second and last, though it plays with index 0
        EasyPlexMainPlayer player = Steps.playLatest(Host.launch(), 0);
        Steps.seekToEnd(player);
        Steps.playUntil(player::isFinishing);
        assertEquals("not offered again", "Signal Drift", player.binding.mediaTitleText.getText().toString());
    }

    /** An anime's episode of the home screen's latest episodes ends with the next one of its season (nothing came up). */
    @Test
    public void anAnimesEpisodeFromTheLatestEpisodesEndsWithItsNext() {
        Host.server();
        // the fourth latest episode is Nine Paper Foxes' first
        assertEquals("EP2 : Crease", Steps.upNext(Steps.playLatest(Host.launch(), 3)));
    }

    @Test
    public void theSecondEpisodeOfASeriesOrAnAnimeScreenEndsWithTheThird() {
        Host.server();
        Activity main = Host.launch();
        assertEquals("EP3 : Fog Bell", nextAfterTheSecond(Steps.details(main, "Harbor Lights"), R.id.episode_list));
        assertEquals("EP3 : Rainfall", nextAfterTheSecond(Steps.details(main, "Moss and Machine"), R.id.recycler_view_episodes));
    }

    /** Plays the second episode of the screen's list through its first server to its end; returns what is up next. */
    private static String nextAfterTheSecond(Activity screen, int list) {
        Steps.row((RecyclerView) screen.findViewById(list), 1).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        return Steps.upNext((EasyPlexMainPlayer) Host.start(Steps.next(screen)));
    }

    @Test
    public void aMovieEndsWithTheMostViewedOtherMovieWhichPlayNextPlays() {
        Host.server();
        Activity movie = Steps.details(Host.launch(), "Iron Meridian");
        movie.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(Steps.next(movie));
        assertEquals("Lantern Protocol", Steps.upNext(player));
        assertEquals("no episode's headings", View.GONE, player.binding.episodeOver.getVisibility() | player.binding.upNext.getVisibility());
        player.binding.nextPlayButton.performClick();
        assertEquals("http://127.0.0.1:8937/videos/lantern-protocol.mp4", Steps.playing(player));

        // at its end Play next, tapped before the next title is known, plays nothing; then the movie before is offered
        List<Runnable> requests = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        Steps.seekToEnd(player);
        Steps.playUntil(() -> player.binding.nextPlayLayout.getVisibility() == View.VISIBLE);
        player.binding.nextPlayButton.performClick();
        assertEquals(View.VISIBLE, player.binding.nextPlayLayout.getVisibility());
        RxJavaPlugins.reset();
        requests.forEach(Runnable::run);
        Host.waitFor(() -> player.upNextMedia != null);
        assertEquals("Iron Meridian", player.binding.episodeTitleText.getText().toString());
    }

    /** An anime picked in the episodes panel after an episode's end goes on to its own next episode. */
    @Test
    public void anAnimePickedAfterAnEndIsFollowedByItsOwnSecondEpisode() {
        EasyPlexMainPlayer player = firstEpisode("Moss and Machine");
        assertEquals("EP2 : Seedlings", Steps.upNext(player));
        Steps.playUntil(() -> player.upNextTimer == null);
        player.binding.episodesButton.performClick();
        Host.waitFor(() -> Host.visibleTexts(player.binding.suggestionsRecycler).contains("Starfall Academy"));
        Host.row(player.binding.suggestionsRecycler, "Starfall Academy").performClick();
        assertEquals("EP2 : First Catch", Steps.upNext(player));
        assertFalse(player.isFinishing());
    }

    /** A first episode played in the app from a home dialog's second server (player sheet on) ends with the second one. */
    @Test
    public void aFirstEpisodeOfAHomeDialogsSecondServerEndsWithTheSecond() {
        Host.server();
        HomeFragment home = Steps.tab(Host.launch());
        Steps.setting("player_chooser", 1);
        assertEquals("EP2 : Static", nextFromTheDialog(home, home.binding.seriesEpisodesButton));
        assertEquals("EP2 : Crease", nextFromTheDialog(home, home.binding.animeEpisodesButton));
    }

    /** Plays the first row of the dialog the button opens through its second server and the sheet's app row; returns what is up next. */
    private static String nextFromTheDialog(HomeFragment home, View button) {
        button.performClick();
        Dialog episodes = Steps.dialog();
        Steps.row((RecyclerView) episodes.findViewById(R.id.rv_movies_genres), 0).findViewById(R.id.play_button).performClick();
        Host.waitFor(() -> Steps.dialog() != episodes);
        Steps.pick(1);
        Steps.dialog().findViewById(R.id.easyplexPlayer).performClick();
        return Steps.upNext((EasyPlexMainPlayer) Host.start(Steps.next(home.requireActivity())));
    }

    /** The next episode on a video host's page (Tidebreaker Ryo E2) plays its video, not the page. */
    @Test
    public void aNextEpisodeOnAVideoHostsPagePlaysItsVideo() {
        EasyPlexMainPlayer player = firstEpisode("Tidebreaker Ryo");
        assertEquals("EP2 : Undertow", Steps.upNext(player));
        Steps.playUntil(() -> player.upNextTimer == null);
        assertEquals("http://127.0.0.1:8937/videos/tidebreaker-ryo-s1e2.mp4", Steps.playing(player));
    }

    /** Plays an anime's first episode from its screen's first server, in the app. */
    private static EasyPlexMainPlayer firstEpisode(String title) {
        Host.server();
        Activity anime = Steps.details(Host.launch(), title);
        Steps.row((RecyclerView) anime.findViewById(R.id.recycler_view_episodes), 0).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        return (EasyPlexMainPlayer) Host.start(Steps.next(anime));
    }

    /** An anime episode's Play next, tapped while the next one is counted down to, plays that next one at once. */
    @Test
    public void anAnimesPlayNextPlaysTheNextEpisodeAtOnce() {
        EasyPlexMainPlayer player = firstEpisode("Moss and Machine");
        assertEquals("EP2 : Seedlings", Steps.upNext(player));
        player.binding.nextPlayButton.performClick();
        assertEquals("http://127.0.0.1:8937/videos/moss-and-machine-s1e2.mp4", Steps.playing(player));
        assertEquals("EP2 : Seedlings", player.binding.mediaTitleText.getText().toString());
    }

    /** The next-up countdown shows the seconds left before the next episode plays (ten at most). */
    @Test
    public void theNextUpCountdownShowsTheSecondsLeft() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playEpisode(Steps.details(Host.launch(), "Harbor Lights"), 0, 0);
        assertEquals("EP2 : The Crossing", Steps.upNext(player));
        Steps.playUntil(() -> player.binding.nextPlaying.getVisibility() == View.VISIBLE);
        String shown = player.binding.upNextCountdownText.getText().toString();
        assertTrue(shown, shown.matches("Up Next in : ([1-9]|10) s"));
    }
}
