package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import models.AnimeSource;

import playback.MediaKeyBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's latest episodes (EpisodeAdapter rows over the paged episode feed). */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodesTest {

    @Test
    public void aRowShowsShowAndEpisodeAndItsPlayButtonStartsThePlayerAndKeepsTheHistory() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        View row = Steps.row(home.binding.episodesList, 0);
        assertEquals("Signal Drift : S01E2 : Static", ((TextView) row.findViewById(R.id.episode_title)).getText().toString());

        row.findViewById(R.id.play_button).performClick();
        Intent player = Steps.next(main);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertNotNull(player.getParcelableExtra("easyplex_media_key"));

        LiveData<AnimeSource> resume = home.database.historyDao().getResume(204, "1");
        resume.observeForever(source -> { });
        Host.waitFor(() -> resume.getValue() != null);
        assertEquals("S01E2 : Static", resume.getValue().getTitle());
    }

    /**
     * A series episode's options button plays that episode as an anime episode's (Nine Paper Foxes S01E2) does (it said
     * "Error"); of an episode whose first link is a video host's page (The Cartographers S01E3), the host's first quality.
     */
    @Test
    public void anEpisodesOptionsButtonPlaysIt() {
        Host.server();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.options_button).performClick();
        MediaKeyBuilder key = Steps.next(main).getParcelableExtra("easyplex_media_key");
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e2.mp4", key.getUrl());
        assertEquals("S01E2 : Static", key.getQuality());
        Steps.row(home.binding.episodesList, 4).findViewById(R.id.options_button).performClick();
        key = Steps.next(main).getParcelableExtra("easyplex_media_key");
        assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e3-1080.mp4", key.getUrl());
        Steps.row(home.binding.episodesList, 2).findViewById(R.id.options_button).performClick();
        key = Steps.next(main).getParcelableExtra("easyplex_media_key");
        assertEquals("http://127.0.0.1:8937/videos/nine-paper-foxes-s1e2.mp4", key.getUrl());
    }

    /**
     * An unpaid user's options button on a premium episode (Kettle & Crown S01E2) says premium only, and on a free
     * one under "watch ads to unlock" offers the ad, as its play button does.
     */
    @Test
    public void anUnpaidUsersOptionsButtonAsksWhatItsPlayButtonAsks() {
        Host.server();
        Activity main = Steps.signUp(Host.launch());
        HomeFragment home = Steps.tab(main);
        View row = Steps.row(home.binding.episodesList, 23);
        assertEquals("Kettle & Crown : S01E2 : Second Pour", Steps.text(row, R.id.episode_title));
        row.findViewById(R.id.options_button).performClick();
        assertEquals(main.getString(R.string.premium_required_message), Steps.texts(Steps.dialog()).get(1));
        Host.idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // under "watch ads to unlock", a free episode's options button offers the ad first, as its play button does
        Steps.setting("watch_ads_option", 1);
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.options_button).performClick();
        Steps.dialog(main.getString(R.string.subscribe_watch_ad));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
