package com.jaltaria.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The player's side lists under "watch ads to unlock": a free title picked there plays once the
 * interstitial of the settings' network is over, for every network (ClickHandler kind 6 for an
 * anime's episodes panel, kind 7 for the other panels).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerListAdsTest {
    static final List<String> NETWORKS = List.of("AppLovin", "Vungle", "Ironsource", "AppNext", "UnityAds", "Admob", "Facebook", "Appodeal");

    /** Opens the panel of button once its list holds a new adapter (one of the network now set). */
    private static void open(View button, RecyclerView list) {
        RecyclerView.Adapter<?> before = list.getAdapter();
        button.performClick();
        Host.waitFor(() -> list.getAdapter() != before);
    }

    /** Picks the row showing title in list, watches the ad the unlock dialog offers; returns the url then playing. */
    private static String unlock(EasyPlexMainPlayer player, RecyclerView list, String title) {
        Steps.row(list, 0);
        Host.row(list, title).performClick();
        Steps.dialog(player.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
        Host.waitFor(() -> player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString().contains(title.toLowerCase().replace(' ', '-')));
        return player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void aSeriesFromAnAnimesEpisodesPanelPlaysItsFirstEpisodeAfterTheAd() {
        HomeFragment home = Steps.home();
        for (String network : NETWORKS) {
            Steps.setting("watch_ads_option", 0);
            home.binding.animeEpisodesButton.performClick();
            Dialog episodes = Steps.dialog();
            Steps.row(episodes.findViewById(R.id.rv_movies_genres), 0).findViewById(R.id.play_button).performClick();
            Host.waitFor(() -> Steps.dialog() != episodes);
            Steps.pick(0);
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(Steps.next(home.requireActivity()));
            Steps.setting("watch_ads_option", 1);
            Steps.setting("ad_network", network);
            open(player.binding.episodesButton, player.binding.suggestionsRecycler);
            assertEquals(network, "http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4",
                    unlock(player, player.binding.suggestionsRecycler, "Harbor Lights"));
            episodes.dismiss();
        }
    }

    @Test
    public void aMovieFromTheMoviesPanelPlaysAfterTheAd() {
        HomeFragment home = Steps.home();
        Steps.setting("ads_enabled", 1);
        Steps.setting("ad_network", "UnityAds");
        Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) Host.start(Steps.next(home.requireActivity()));
        // a movie picked among the categories (after Unity's interstitial) makes the player offer the movies panel
        player.binding.categoriesButton.performClick();
        View movie = Steps.row(player.binding.categoryRecycler, 0);
        String picked = Steps.text(movie, R.id.player_row_text).toLowerCase().replace(' ', '-');
        movie.performClick();
        assertFalse("the interstitial shows first", Steps.playing(player).endsWith("/" + picked + ".mp4"));
        Host.waitFor(() -> Steps.playing(player).endsWith("/" + picked + ".mp4"));
        Steps.setting("watch_ads_option", 1);
        for (String network : NETWORKS) {
            Steps.setting("ad_network", network);
            open(player.binding.episodesButton, player.binding.moviesRecycler);
            String title = NETWORKS.indexOf(network) % 2 == 0 ? "Lantern Protocol" : "Iron Meridian";
            assertEquals(network, "http://127.0.0.1:8937/videos/" + title.toLowerCase().replace(' ', '-') + ".mp4",
                    unlock(player, player.binding.moviesRecycler, title));
        }
    }

    /** The next-up button of a series episode (EasyPlexMainPlayer.loadNextEpisode): the next episode starts once the interstitial closes. */
    @Test
    public void theNextEpisodeStartsAfterTheInterstitial() {
        Host.server();
        Activity serie = Steps.details(Host.launch(), "Harbor Lights");
        Steps.setting("ads_enabled", 1);
        for (String network : List.of("UnityAds", "Vungle", "Admob")) {
            Steps.setting("ad_network", network);
            EasyPlexMainPlayer player = Steps.playEpisode(serie, 0, 0);
            Steps.seekToEnd(player);
            Steps.playUntil(() -> Host.visibleTexts(player).contains("EP2 : The Crossing"));
            player.binding.nextPlayButton.performClick();
            assertTrue(network + ": the interstitial shows first", Steps.playing(player).endsWith("s1e1.mp4"));
            // paused as it starts (idled on, the stand-in's ten minutes play in a moment and end with their own next-up),
            // it stays paused with no next-up over it: the pause at the first one's end started no second countdown
            for (int task = 0; !Steps.playing(player).endsWith("s1e2.mp4"); task++) {
                assertTrue(network + ": the next episode starts", task < 10000);
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            player.binding.playerView.findViewById(R.id.exo_pause).performClick();
            long later = SystemClock.uptimeMillis() + 15000;
            Steps.playUntil(() -> SystemClock.uptimeMillis() > later);
            assertFalse(network + ": the episode stays paused", player.exoPlayer.getPlayWhenReady());
            assertEquals(network, View.GONE, player.binding.nextPlayLayout.getVisibility());
            player.finish();
        }
    }
}
