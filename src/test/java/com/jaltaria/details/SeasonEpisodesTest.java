package com.jaltaria.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The episodes of a series' season (EpisodeListAdapter rows on the series screen, which binds and
 * then closes for the licence check; the rows are used while it is bound).
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonEpisodesTest {

    private SerieDetailsActivity openSeries() {
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        Steps.row(home.binding.seriesList, 0).performClick();
        return (SerieDetailsActivity) Host.follow(main);
    }

    @Test
    public void aFreeEpisodeOffersItsServersAndTheChosenOnePlays() {
        Host.server();
        SerieDetailsActivity serie = openSeries();
        assertTrue(serie.isFinishing());
        View row = Steps.row(serie.binding.episodeList, 0);
        assertEquals("E1 : Mayday", ((TextView) row.findViewById(R.id.episode_title)).getText().toString());

        row.findViewById(R.id.play_button).performClick();
        Steps.pick(0);
        assertEquals(EasyPlexMainPlayer.class.getName(), Steps.next(serie).getComponent().getClassName());
    }

    @Test
    public void withAdsToUnlockAWatchedVungleAdLetsTheEpisodePlay() {
        Host.server();
        SerieDetailsActivity serie = openSeries();
        Steps.setting("watch_ads_option", 1);
        Steps.setting("rewarded_network", "Vungle");
        Steps.row(serie.binding.episodeList, 0).findViewById(R.id.play_button).performClick();
        Steps.dialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        Steps.pick(0);
        assertEquals(EasyPlexMainPlayer.class.getName(), Steps.next(serie).getComponent().getClassName());
    }
}
