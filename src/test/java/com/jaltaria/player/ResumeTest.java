package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** An episode left in the player goes on where it stopped when it is played again, and may start over. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @Test
    public void aLeftEpisodeResumesWhereItStoppedAndStartsOverOnRequest() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        // the user skips 10 s ahead and leaves the player
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(main)).setup();
        first.get().binding.forwardButton.performClick();
        first.pause().stop().destroy();

        EasyPlexMainPlayer again = Steps.playLatest(main, 0);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) Steps.dialog();
        assertTrue(again.exoPlayer.getCurrentPosition() >= 10000);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(0, again.exoPlayer.getCurrentPosition());
        assertFalse(dialog.isShowing());

        // another title starts from its beginning, with no offer to start over
        Steps.playLatest(main, 2);
        assertEquals(dialog, Steps.dialog());
    }

    /** An episode watched to its end, which closed the player, plays again from its beginning; it went to its end and closed. */
    @Test
    public void anEpisodeWatchedToItsEndPlaysAgainFromItsBeginning() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(main)).setup();
        Steps.seekToEnd(first.get());
        Steps.playUntil(first.get()::isFinishing);
        first.pause().stop().destroy();

        Dialog latest = Steps.dialog();
        EasyPlexMainPlayer again = Steps.playLatest(main, 0);
        for (int i = 0; i < 10; i++) {
            Host.idle();
        }
        assertEquals("no offer to go on from its end", latest, Steps.dialog());
        assertFalse(again.isFinishing());
    }

    /** An episode left in the player resumes when it is picked again in the player's seasons panel. */
    @Test
    public void anEpisodePickedInTheSeasonsPanelResumesWhereItWasLeft() {
        Host.server();
        Activity serie = Steps.details(Host.launch(), "Harbor Lights");
        leaveTenSecondsIn(serie, 1);

        EasyPlexMainPlayer player = Steps.playEpisode(serie, 0, 0);
        player.binding.seasonsButton.performClick();
        Steps.row(player.binding.episodesRecycler, 1).performClick();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e2.mp4", Steps.playing(player));
        Host.waitFor(() -> player.exoPlayer.getCurrentPosition() >= 10000);
    }

    /** A series left for another in the player's episodes panel resumes its episode where it was left when picked again there. */
    @Test
    public void aSeriesLeftForAnotherInThePlayerResumesWhereItWasLeft() {
        Host.server();
        EasyPlexMainPlayer player = Steps.playEpisode(Steps.details(Host.launch(), "Harbor Lights"), 0, 0);
        player.binding.forwardButton.performClick();
        pickInEpisodesPanel(player, "Starfall Academy");
        Dialog shown = Steps.dialog();
        pickInEpisodesPanel(player, "Harbor Lights");
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", Steps.playing(player));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != shown);
        assertTrue(player.exoPlayer.getCurrentPosition() >= 10000);
    }

    private static void pickInEpisodesPanel(EasyPlexMainPlayer player, String title) {
        player.binding.episodesButton.performClick();
        Host.waitFor(() -> Host.visibleTexts(player.binding.suggestionsRecycler).contains(title));
        Host.row(player.binding.suggestionsRecycler, title).performClick();
    }

    /** A series' first episode left in the player resumes when the series is picked in the episodes panel. */
    @Test
    public void aSeriesPickedInTheEpisodesPanelResumesItsEpisodeWhereItWasLeft() {
        Host.server();
        Activity serie = Steps.details(Host.launch(), "Harbor Lights");
        leaveTenSecondsIn(serie, 0);

        EasyPlexMainPlayer player = Steps.playEpisode(serie, 1, 0);
        player.binding.episodesButton.performClick();
        Host.waitFor(() -> Host.visibleTexts(player.binding.suggestionsRecycler).contains("Harbor Lights"));
        Host.row(player.binding.suggestionsRecycler, "Harbor Lights").performClick();
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", Steps.playing(player));
        Host.waitFor(() -> player.exoPlayer.getCurrentPosition() >= 10000);
    }

    /** A movie's screen offers no place to go on from, and the movie starts from its beginning, after its trailer was left partway in the app's player. */
    @Test
    public void aMovieDoesNotStartWhereItsTrailerWasLeft() {
        Host.server();
        Activity main = Host.launch();
        Activity movie = Steps.details(main, "Paper Comets");
        movie.findViewById(R.id.trailer_button).performClick();
        Activity trailer = Host.start(Steps.next(movie));
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(trailer)).setup();
        Host.waitFor(() -> first.get().exoPlayer.getDuration() > 0);
        first.get().binding.forwardButton.performClick();
        first.pause().stop().destroy();

        movie = Steps.details(main, "Paper Comets");
        for (int i = 0; i < 10; i++) {
            Host.idle();
        }
        assertFalse("it said \"Continue watching, 9:50 left\"", Host.visibleTexts(movie).contains("Continue watching"));
        movie.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        Dialog servers = Steps.dialog();
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(Steps.next(movie));
        for (int i = 0; i < 10; i++) {
            Host.idle();
        }
        assertEquals("http://127.0.0.1:8937/videos/paper-comets.mp4", Steps.playing(player));
        assertEquals("no offer to go on from the trailer's place", servers, Steps.dialog());
    }

    /** A movie watched to its end, which then plays from its beginning, is not offered on its screen to go on from; it said "Continue watching, 0:00 left". */
    @Test
    public void theMovieScreenOffersNoResumeAfterTheMovieWasWatchedToItsEnd() {
        Host.server();
        Activity main = Host.launch();
        Activity movie = Steps.details(main, "Paper Comets");
        movie.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(movie)).setup();
        Steps.upNext(first.get());
        first.pause().stop().destroy();

        Activity again = Steps.details(main, "Paper Comets");
        for (int i = 0; i < 10; i++) {
            Host.idle();
        }
        assertFalse(Host.visibleTexts(again).contains("Continue watching"));
    }

    /** Plays episode (0 the first) of a series screen, skips 10 s ahead and leaves the player. */
    private static void leaveTenSecondsIn(Activity serie, int episode) {
        Steps.row((RecyclerView) serie.findViewById(R.id.episode_list), episode).findViewById(R.id.episode_play).performClick();
        Steps.pick(0);
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(serie)).setup();
        first.get().binding.forwardButton.performClick();
        first.pause().stop().destroy();
    }
}
