package com.jaltaria.g5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-app player, opened from an episode's play button: it binds and plays, then the licence check closes it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void anEpisodePlaysWithItsTitleUntilTheLicenceCheckClosesThePlayer() {
        HomeFragment home = Go.home();
        Go.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(Go.next(home.requireActivity()));
        assertTrue(Host.visibleTexts(player).containsAll(List.of("Signal Drift", "Subtitles", "Episodes", "Seasons")));
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e2.mp4",
                player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertFalse(player.isFinishing());

        // asking for subtitles runs the licence check first
        player.binding.subtitlesButton.performClick();
        assertTrue(player.isFinishing());
    }
}
