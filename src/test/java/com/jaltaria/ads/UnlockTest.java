package com.jaltaria.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.jaltaria.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Collections;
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

    /** Taps play, watches the ad the subscribe dialog offers; returns the url the player is then started on. */
    private static String watchAdToPlay(Activity screen, View play) {
        play.performClick();
        Steps.dialog(screen.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
        return ((MediaKeyBuilder) Steps.next(screen).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY)).getUrl();
    }

    /** The home screen's latest anime episodes (ActionClickListener4 kind 2): the episode's servers open, again in the same dialog. */
    @Test
    public void anAnimeEpisodeOfTheHomeDialogPlaysAfterTheAd() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        Steps.setting("watch_ads_option", 1);
        for (String network : NETWORKS) {
            Steps.setting("rewarded_network", network);
            home.binding.animeEpisodesButton.performClick();
            Dialog episodes = Steps.dialog();
            for (int time = 1; time <= 2; time++) {
                Steps.row(episodes.findViewById(R.id.rv_movies_genres), 0).findViewById(R.id.play_button).performClick();
                Steps.dialog(main.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
                Host.waitFor(() -> Steps.dialog() instanceof androidx.appcompat.app.AlertDialog && Steps.dialog().isShowing());
                Steps.pick(0);
                MediaKeyBuilder key = Steps.next(main).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY);
                assertEquals(network + " " + time, "http://127.0.0.1:8937/videos/nine-paper-foxes-s1e1.mp4", key.getUrl());
            }
            episodes.dismiss();
        }
    }

    /** A live channel of the home screen's dialog (EpisodeObserver): its videos, or in playback mode 0 its servers, open after the ad. */
    @Test
    public void aLiveChannelOfTheHomeDialogPlaysAfterTheAd() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        Steps.setting("watch_ads_option", 1);
        Steps.setting("rewarded_network", "UnityAds");
        for (String played : List.of("harbor-24-news.mp4", "harbor-24-news-hd.mp4")) {
            home.binding.liveChannelsButton.performClick();
            Steps.row(Steps.dialog().findViewById(R.id.rv_movies_genres), 4).findViewById(R.id.play_button).performClick();
            Steps.dialog(main.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
            Host.waitFor(() -> Steps.dialog() instanceof androidx.appcompat.app.AlertDialog && Steps.dialog().isShowing());
            Steps.pick(0);
            MediaKeyBuilder key = Steps.next(main).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY);
            assertEquals("http://127.0.0.1:8937/videos/" + played, key.getUrl());
            Steps.setting("playback_mode", 0);
        }
    }

    /** An anime's episode on its screen (DetailsPresenter rows): the episode's servers open after the ad. */
    @Test
    public void anAnimesEpisodePlaysAfterTheAd() {
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Steps.home().requireActivity(), "Moss and Machine");
        Steps.setting("watch_ads_option", 1);
        for (String network : List.of("AppLovin", "Ironsource", "UnityAds", "Admob")) {
            Steps.setting("rewarded_network", network);
            MediaKeyBuilder key = afterTheRowsAd(anime, 0).getParcelableExtra(EasyPlexMainPlayer.MEDIA_KEY);
            assertEquals(network, "http://127.0.0.1:8937/videos/moss-and-machine-s1e1.mp4", key.getUrl());
        }
    }

    /**
     * An anime's episode under a network its rows have no ad of: the anime's play gate (ClickHandler
     * kind 0) offers its subscribe dialog, and the episode's first link plays after the ad ("Auto"
     * picks AdMob, Unity or Facebook at random, each time).
     */
    @Test
    public void anAnimesEpisodeUnlocksThroughItsSubscribeDialog() {
        Activity main = Steps.home().requireActivity();
        Steps.setting("watch_ads_option", 1);
        Steps.setting("rewarded_network", "Appodeal");
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(main, "Moss and Machine");
        List<String> networks = new ArrayList<>(List.of("Appodeal", "Facebook"));
        networks.addAll(Collections.nCopies(10, "Auto"));
        for (String network : networks) {
            Steps.setting("rewarded_network", network);
            assertEquals(network, "http://127.0.0.1:8937/videos/moss-and-machine-s1e1.mp4",
                    watchAdToPlay(anime, Steps.row(anime.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_play)));
        }
    }

    /** An anime's episode on a video host's page (Tidebreaker Ryo E2), unlocked through its subscribe dialog, plays the host's first quality. */
    @Test
    public void anAnimesHostedEpisodeUnlockedThroughItsSubscribeDialogPlaysTheHostsVideo() {
        Activity main = Steps.home().requireActivity();
        Steps.setting("watch_ads_option", 1);
        Steps.setting("rewarded_network", "Appodeal");
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(main, "Tidebreaker Ryo");
        assertEquals("http://127.0.0.1:8937/videos/tidebreaker-ryo-s1e2-1080.mp4",
                watchAdToPlay(anime, Steps.row(anime.binding.recyclerViewEpisodes, 1).findViewById(R.id.episode_play)));
    }

    /** The home screen's latest episodes (ChoiceClickListener5 kind 2): every network, the AdMob ad the list loaded twice. */
    @Test
    public void aLatestEpisodePlaysAfterTheAd() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        Steps.setting("watch_ads_option", 1);
        List<String> networks = new ArrayList<>(NETWORKS);
        networks.addAll(List.of("Admob", "Auto"));
        for (String network : networks) {
            Steps.setting("rewarded_network", network);
            assertEquals(network, "http://127.0.0.1:8937/videos/signal-drift-s1e2.mp4",
                    watchAdToPlay(main, Steps.row(home.binding.episodesList, 0).findViewById(R.id.play_button)));
        }
    }

    /**
     * A series' episode played from its row on the series screen: the series' gate
     * (ActionClickListener3 kind 5) offers its subscribe dialog, and the episode plays after the ad.
     */
    @Test
    public void aSeriesEpisodeRowPlaysAfterTheAd() {
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Steps.home().requireActivity(), "Kettle & Crown");
        Steps.setting("watch_ads_option", 1);
        for (String network : NETWORKS) {
            Steps.setting("rewarded_network", network);
            assertEquals(network, "http://127.0.0.1:8937/videos/kettle-and-crown-s1e1.mp4",
                    watchAdToPlay(serie, Steps.row(serie.binding.episodeList, 0).findViewById(R.id.episode_play)));
        }
    }

    /** A live channel (ClickHandler kind 9): its first link plays after the ad; "go pro" opens the plans. */
    @Test
    public void aLiveChannelPlaysAfterTheAd() {
        Activity main = Steps.home().requireActivity();
        Activity channel = Steps.details(main, "Harbor 24 News");
        Steps.setting("watch_ads_option", 1);
        for (String network : NETWORKS) {
            Steps.setting("rewarded_network", network);
            assertEquals(network, "http://127.0.0.1:8937/videos/harbor-24-news.mp4",
                    watchAdToPlay(channel, channel.findViewById(R.id.play_button)));
        }
        channel.findViewById(R.id.play_button).performClick();
        Steps.dialog(channel.getString(R.string.subscribe_watch_ad)).findViewById(R.id.text_view_go_pro).performClick();
        assertEquals(SettingsActivity.class.getName(), Steps.next(channel).getComponent().getClassName());

        // an IronSource ad watched afterwards for an episode plays the episode, and not the channel again
        Steps.setting("rewarded_network", "Ironsource");
        watchAdToPlay(channel, channel.findViewById(R.id.play_button));
        Steps.setting("default_network_ads", "Ironsource");
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(main, "Kettle & Crown");
        Steps.row(serie.binding.episodeList, 0).performClick();
        Activity episode = Host.start(Steps.next(serie));
        assertEquals("http://127.0.0.1:8937/videos/kettle-and-crown-s1e1.mp4", watchAdToPlay(episode, episode.findViewById(R.id.play_button)));
        Host.idle();
        assertNull(shadowOf(channel).getNextStartedActivity());
    }

    /** An episode's own screen (AdDialogClickListener kind 7, by the default network; Vungle in details.EpisodesTest). */
    @Test
    public void anEpisodesScreenPlaysItAfterTheAd() {
        Activity main = Steps.home().requireActivity();
        Steps.setting("rewarded_network", "Appodeal");
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(main, "Kettle & Crown");
        Steps.setting("watch_ads_option", 1);
        for (String network : List.of("Ironsource", "AppNext", "UnityAds", "Admob", "Facebook", "Appodeal")) {
            Steps.setting("default_network_ads", network);
            Steps.row(serie.binding.episodeList, 0).performClick();
            Activity episode = Host.start(Steps.next(serie));
            assertEquals(network, "http://127.0.0.1:8937/videos/kettle-and-crown-s1e1.mp4",
                    watchAdToPlay(episode, episode.findViewById(R.id.play_button)));
            if (network.equals("Admob")) {
                // back from the player, the screen's next AdMob ad unlocks the episode again
                assertEquals("Admob again", "http://127.0.0.1:8937/videos/kettle-and-crown-s1e1.mp4",
                        watchAdToPlay(episode, episode.findViewById(R.id.play_button)));
            }
        }
    }

    /** A second episode unlocked on its series' or anime's screen keeps its place in the season: the third is up next. */
    @Test
    public void aSecondEpisodeUnlockedOnItsScreenEndsWithTheThird() {
        Activity main = Steps.home().requireActivity();
        Steps.setting("watch_ads_option", 1);
        Steps.setting("rewarded_network", "Admob");
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(main, "Harbor Lights");
        assertEquals("EP3 : Fog Bell", playSecondToItsEnd(serie, serie.binding.episodeList));
        Steps.setting("rewarded_network", "Appodeal");
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(main, "Moss and Machine");
        assertEquals("EP3 : Rainfall", playSecondToItsEnd(anime, anime.binding.recyclerViewEpisodes));
    }

    /** Taps the list's second episode, watches the ad its subscribe dialog offers; returns what is up next at its end. */
    private static String playSecondToItsEnd(Activity screen, RecyclerView list) {
        Steps.row(list, 1).findViewById(R.id.episode_play).performClick();
        Steps.dialog(screen.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
        return Steps.upNext((EasyPlexMainPlayer) Host.start(Steps.next(screen)));
    }

    /** So does an anime's second episode unlocked by the rows' own Unity, IronSource and AppLovin ads. */
    @Test
    public void aSecondAnimeEpisodeUnlockedByTheRowsOwnAdsEndsWithTheThird() {
        Activity main = Steps.home().requireActivity();
        Steps.setting("watch_ads_option", 1);
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(main, "Moss and Machine");
        for (String network : List.of("UnityAds", "Ironsource", "AppLovin")) {
            Steps.setting("rewarded_network", network);
            assertEquals(network, "EP3 : Rainfall", Steps.upNext((EasyPlexMainPlayer) Host.start(afterTheRowsAd(anime, 1))));
        }
    }

    /** Taps the play of the anime's episode row, watches the rows' own ad and picks the first server; returns what is started. */
    private static Intent afterTheRowsAd(AnimeDetailsActivity anime, int row) {
        Dialog before = Steps.dialog();
        View play = Steps.row(anime.binding.recyclerViewEpisodes, row).findViewById(R.id.episode_play);
        play.performClick();
        Host.idle();
        if (Steps.dialog() == before) {
            // AppLovin's ad is loaded on the first tap ("not ready yet") and shown on the next
            play.performClick();
        }
        Host.waitFor(() -> Steps.dialog() != before);
        Steps.pick(0);
        return Steps.next(anime);
    }
}
