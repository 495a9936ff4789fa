package com.jaltaria.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.MediaKeyBuilder;

/**
 * "Watch an ad to unlock": under that setting a free user's free title plays once the rewarded ad
 * of the settings' network was watched, for every network the place offers.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    static final List<String> NETWORKS = PlayerListAdsTest.NETWORKS;

    /** The home screen's latest anime episodes (ActionClickListener4 kind 2): the episode's servers open. */
    @Test
    public void anAnimeEpisodeOfTheHomeDialogPlaysAfterTheAd() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        Steps.setting("watch_ads_option", 1);
        for (String network : NETWORKS) {
            Steps.setting("rewarded_network", network);
            home.binding.animeEpisodesButton.performClick();
            Dialog episodes = Steps.dialog();
            Steps.row(episodes.findViewById(R.id.rv_movies_genres), 0).findViewById(R.id.play_button).performClick();
            Steps.dialog(main.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
            Host.waitFor(() -> Steps.dialog() instanceof androidx.appcompat.app.AlertDialog && Steps.dialog().isShowing());
            Steps.pick(0);
            MediaKeyBuilder key = Steps.next(main).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY);
            assertEquals(network, "http://127.0.0.1:8937/videos/nine-paper-foxes-s1e1.mp4", key.getUrl());
            episodes.dismiss();
        }
    }

    /** An anime's episode on its screen (AdDialogClickListener kind 1; "Auto" picks one of the others). */
    @Test
    public void anAnimesEpisodePlaysAfterTheAd() {
        Activity main = Steps.home().requireActivity();
        Steps.setting("watch_ads_option", 1);
        for (String network : List.of("UnityAds", "Admob", "Facebook", "Appodeal", "Auto")) {
            Steps.setting("rewarded_network", network);
            AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.search(main, "Nine Paper Foxes");
            Steps.row(anime.binding.recyclerViewEpisodes, 0).performClick();
            Steps.dialog(main.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
            MediaKeyBuilder key = Steps.next(anime).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY);
            assertEquals(network, "http://127.0.0.1:8937/videos/nine-paper-foxes-s1e1.mp4", key.getUrl());
        }
    }

    /** The home screen's latest episodes (ChoiceClickListener5 kind 2): Vungle, and the AdMob ad the list loaded. */
    @Test
    public void aLatestEpisodePlaysAfterTheAd() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        Steps.setting("watch_ads_option", 1);
        for (String network : List.of("Vungle", "Admob")) {
            Steps.setting("rewarded_network", network);
            Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button).performClick();
            Steps.dialog(main.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
            MediaKeyBuilder key = Steps.next(main).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY);
            assertEquals(network, "http://127.0.0.1:8937/videos/signal-drift-s1e2.mp4", key.getUrl());
        }
    }
}
