package com.jaltaria.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An episode's "Hosted" server is a video host's page: the player plays the video the page names, read through
 * the host's source API (with a choice of qualities), a packed player script, a download address, a video list
 * or a source tag.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkExtractionTest {

    @Test
    public void aHostedServerPlaysTheVideoItsPageNames() {
        Host.server();
        Activity main = Host.launch();
        Activity harbor = Steps.details(main, "Harbor Lights");
        Steps.row(harbor.findViewById(R.id.episode_list), 0).findViewById(R.id.episode_play).performClick();
        Steps.pick(2);
        // the qualities the source API lists
        Host.waitFor(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2);
        Steps.pick(1);
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1-480.mp4",
                Steps.playing((EasyPlexMainPlayer) Host.start(Steps.next(harbor))));

        assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e1-hosted.mp4", hosted(main, "The Cartographers", 2));
        assertEquals("http://127.0.0.1:8937/videos/kettle-and-crown-s1e1-hosted.mp4", hosted(main, "Kettle & Crown", 2));
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e1-hosted.mp4", hosted(main, "Signal Drift", 3));
        assertEquals("https://127.0.0.1:8937/videos/the-cartographers-s1e1-listed.mp4", hosted(main, "The Cartographers", 3));
        assertEquals("http://127.0.0.1:8937/videos/kettle-and-crown-s1e1-page.mp4", hosted(main, "Kettle & Crown", 3));
    }

    private static String hosted(Activity main, String title, int server) {
        EasyPlexMainPlayer player = Steps.playEpisode(Steps.details(main, title), 0, server);
        return Steps.playing(player);
    }
}
