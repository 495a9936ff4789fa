package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
}
