package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At the end of an episode the player offers the next one of its season, counts down and plays it. */
@RunWith(RobolectricTestRunner.class)
public class NextEpisodeTest {

    @Test
    public void eachEpisodeEndsWithTheNextOneOfItsSeason() {
        Host.server();
        Activity main = Host.launch();
        Activity serie = Steps.details(main, "Harbor Lights");
        EasyPlexMainPlayer player = Steps.playEpisode(serie, 0, 0);
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", Steps.playing(player));

        // the user skips to the end of the episode: the next one is offered, and plays when the countdown ends
        Steps.seekToEnd(player);
        Steps.playUntil(() -> Host.visibleTexts(player).contains("EP2 : The Crossing"));
        assertEquals(View.VISIBLE, player.binding.nextPlayLayout.getVisibility());
        Steps.playUntil(() -> Steps.playing(player).endsWith("s1e2.mp4"));
        assertEquals("EP2 : The Crossing", player.binding.mediaTitleText.getText().toString());

        Steps.seekToEnd(player);
        Steps.playUntil(() -> Host.visibleTexts(player).contains("EP3 : Fog Bell"));
        Steps.playUntil(() -> Steps.playing(player).endsWith("s1e3.mp4"));
        assertEquals("EP3 : Fog Bell", player.binding.mediaTitleText.getText().toString());
    }
}
