package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import utils.ActivityNavigator;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The in-app player, opened from an episode's play button: it binds and plays, then the licence check closes it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static EasyPlexMainPlayer openLatestEpisode() {
        HomeFragment home = Steps.home();
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        return (EasyPlexMainPlayer) Host.start(Steps.next(home.requireActivity()));
    }

    @Test
    public void anEpisodePlaysWithItsTitleUntilTheLicenceCheckClosesThePlayer() {
        EasyPlexMainPlayer player = openLatestEpisode();
        assertTrue(Host.visibleTexts(player).containsAll(List.of("Signal Drift", "Subtitles", "Episodes", "Seasons")));
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e2.mp4",
                player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertFalse(player.isFinishing());

        // asking for subtitles runs the licence check first
        player.binding.subtitlesButton.performClick();
        assertTrue(player.isFinishing());
    }

    /** Speed (J8) and the seasons panel (J12); the lock (J9) has its own test. */
    @Test
    public void speedAndSeasonsPanelWorkWhileThePlayerIsOpen() {
        EasyPlexMainPlayer player = openLatestEpisode();
        player.binding.speedButton.performClick();
        Steps.pick(5);
        assertEquals(1.5f, player.exoPlayer.getPlaybackParameters().speed, 0f);
        assertEquals("1.5x", player.binding.speedButton.getText().toString());
        player.binding.speedButton.performClick();
        assertEquals("the speed playing is the one checked", 5, ((AlertDialog) Steps.dialog()).getListView().getCheckedItemPosition());
        Steps.dialog().dismiss();

        player.binding.seasonsButton.performClick();
        assertEquals(View.VISIBLE, player.binding.relatedPanel.getVisibility());
        Steps.row(player.binding.episodesRecycler, 0);
        assertEquals(2, player.episodesAdapter.getItemCount());
        assertTrue(Host.visibleTexts(player).containsAll(List.of("1.5x", "Season 1", "EP1 : Mayday")));
    }

    /** The suggestions (J11) and categories (J15) panels. */
    @Test
    public void theSuggestionsAndCategoriesPanelsListTitlesFromTheServer() {
        EasyPlexMainPlayer player = openLatestEpisode();
        player.binding.episodesButton.performClick();
        assertEquals(View.VISIBLE, player.binding.episodesPanel.getVisibility());
        Host.waitFor(() -> Host.visibleTexts(player).containsAll(List.of("Harbor Lights", "Starfall Academy")));

        // the first genre is picked at once and its movies are listed
        player.binding.categoriesButton.performClick();
        Steps.row(player.binding.categoryRecycler, 1);
        assertEquals("Action", player.binding.selectedCategoryName.getText().toString());
        assertEquals(List.of("Iron Meridian", "Lantern Protocol"), Host.visibleTexts(player.binding.categoryRecycler));
    }

    /** Locked, the player shows its unlock button and none of its controls; unlocked again with the lock button or its unlock button, no unlock button. */
    @Test
    public void theLockButtonUnlocksWithoutLeavingTheUnlockButtonOnScreen() {
        EasyPlexMainPlayer player = openLatestEpisode();
        View unlock = player.findViewById(R.id.unlock_btn_second);
        View seekBar = player.findViewById(R.id.player_seek_bar);
        player.binding.lockButton.performClick();
        assertTrue("unlock on screen", unlock.isShown());
        assertFalse(seekBar.isShown());
        player.binding.lockButton.performClick();
        assertTrue(seekBar.isShown());
        assertEquals(View.GONE, unlock.getVisibility());

        // locked again, its own unlock button brings the controls back and goes
        player.binding.lockButton.performClick();
        unlock.performClick();
        assertTrue(seekBar.isShown());
        assertEquals(View.GONE, unlock.getVisibility());
    }

    /** The user leaves the app a moment and comes back: the player's time follows the +10s tapped then (the player stays paused). */
    @Test
    public void theTimeFollowsThePlayerAfterTheUserComesBackToIt() {
        HomeFragment home = Steps.home();
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        ActivityController<EasyPlexMainPlayer> screen = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(home.requireActivity())).setup();
        EasyPlexMainPlayer player = screen.get();
        screen.pause().resume();
        Host.waitFor(() -> player.exoPlayer.getDuration() > 0);
        player.binding.forwardButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ActivityNavigator.formatTime(player.exoPlayer.getCurrentPosition(), false),
                player.binding.timeText.getText().toString().split(" / ")[0]);
    }

    /** +10s tapped before the stream has come (here it never does): the time shows no time left, not a huge one. */
    @Test
    public void aSkipBeforeTheStreamHasComeShowsNoTimeLeft() {
        HomeFragment home = Steps.home();
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        Intent play = Steps.next(home.requireActivity());
        Host.server().stop();
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(play);
        player.binding.forwardButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:10 / 0:00 left", player.binding.timeText.getText().toString());
    }

    /** -10s takes the player ten seconds back from where it is (+10s twice first, so that it is past the start). */
    @Test
    public void theRewindButtonGoesBackTenSeconds() {
        HomeFragment home = Steps.home();
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        ActivityController<EasyPlexMainPlayer> screen = Robolectric.buildActivity(EasyPlexMainPlayer.class, Steps.next(home.requireActivity())).setup();
        EasyPlexMainPlayer player = screen.get();
        Host.waitFor(() -> player.exoPlayer.getDuration() > 0);
        player.binding.forwardButton.performClick();
        player.binding.forwardButton.performClick();
        long position = player.exoPlayer.getCurrentPosition();
        player.binding.rewindButton.performClick();
        assertEquals(position - 10_000, player.exoPlayer.getCurrentPosition());
    }
}
