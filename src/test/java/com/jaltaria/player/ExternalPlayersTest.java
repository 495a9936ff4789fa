/*
 * Robolectric tests that set player_chooser to 1 and tap a row of the player sheet from the home
 * screen's latest episodes, an episode screen, the home episode dialogs or an anime's screen, then
 * check the intent that results. device() registers a fake VLC and a store on the shadow package
 * manager and starts the content server, and checkActivities makes an intent no registered
 * activity takes fail. A row for an installed player yields a view intent aimed at that package
 * with the video's URL, and a row for any other player yields a market details URL. choose and
 * dialogVlc hold the tap sequences shared by the tests.
 */
package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player sheet of a latest episode or of an episode's screen (setting player_chooser 1) hands the episode to an installed player app, or opens the store page of one that is missing. */
@RunWith(RobolectricTestRunner.class)
public class ExternalPlayersTest {

    @Test
    public void theLatestEpisodesSheetPlaysInVlcOpensAMissingPlayersStorePageOrPlaysInTheApp() throws Exception {
        device();
        Activity main = Host.launch();
        HomeFragment home = Steps.tab(main);
        Steps.setting("player_chooser", 1);

        // VLC is installed by device(), so this row yields an intent aimed at VLC's package rather
        // than a store page.
        Intent vlc = choose(home, 0, R.id.vlc);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e2.mp4", vlc.getDataString());
        assertEquals("video/*", vlc.getType());
        assertEquals("Static", vlc.getStringExtra("title"));
        // The intent's flag extra is checked here, and its default of false makes the assertion
        // fail if the extra is absent.
        assertTrue(vlc.getBooleanExtra("secure_uri", false));

        // device() never installs this row's player, so the sheet falls back to its market details
        // page.
        Intent store = choose(home, 2, R.id.webCast);
        assertEquals("market://details?id=com.instantbits.cast.webvideo", store.getDataString());

        // the in-app row plays a latest episode as its series' episode, which goes on with the next one
        assertEquals("EP2 : Static", Steps.upNext((EasyPlexMainPlayer) Host.start(choose(home, 1, R.id.easyplexPlayer))));
    }

    @Test
    public void theEpisodeScreensSheetHandsItsLinkToVlcAndAMissingMxPlayerOpensItsStorePage() throws Exception {
        device();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Host.launch(), "Harbor Lights");
        Steps.setting("player_chooser", 1);
        // The first row's click leads to the episode screen, which is started from the intent it
        // produced.
        Steps.row(serie.binding.episodeList, 0).performClick();
        Activity episode = Host.start(Steps.next(serie));

        // Each check begins again at the play button, so the second check does not depend on the
        // first sheet.
        episode.findViewById(R.id.play_button).performClick();
        Steps.dialog().findViewById(R.id.vlc).performClick();
        Intent vlc = Steps.next(episode);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/harbor-lights-s1e1.mp4", vlc.getDataString());

        episode.findViewById(R.id.play_button).performClick();
        // MX Player is not installed by device(), so its row opens its store page.
        Steps.dialog().findViewById(R.id.mxPlayer).performClick();
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", Steps.next(episode).getDataString());
    }

    /** A hosted episode (The Cartographers S1E3): its screen's sheet hands VLC and MX Player the host's video, not its page. */
    @Test
    public void theEpisodeScreensSheetHandsExternalPlayersAHostedEpisodesVideo() {
        // Only the server is started and no apps are installed, so just the data string of each
        // intent is checked.
        Host.server();
        SerieDetailsActivity serie = (SerieDetailsActivity) Steps.details(Host.launch(), "The Cartographers");
        Steps.setting("player_chooser", 1);
        Steps.row(serie.binding.episodeList, 2).performClick();
        Activity episode = Host.start(Steps.next(serie));
        // Both players must receive the same 1080 file, which is the host's video and not the
        // episode's page.
        for (int player : new int[] {R.id.vlc, R.id.mxPlayer}) {
            episode.findViewById(R.id.play_button).performClick();
            Steps.dialog().findViewById(player).performClick();
            assertEquals("http://127.0.0.1:8937/videos/the-cartographers-s1e3-1080.mp4", Steps.next(episode).getDataString());
        }
    }

    @Test
    public void theVlcRowOfTheHomeEpisodeDialogPlaysTheChosenServerOfASeriesAndOfAnAnime() throws Exception {
        device();
        HomeFragment home = Steps.tab(Host.launch());
        Steps.setting("player_chooser", 1);
        // dialogVlc picks server 1 of the first row, which for this series is the 720 file.
        Intent series = dialogVlc(home, home.binding.seriesEpisodesButton, 0);
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e1-720.mp4", series.getDataString());
        // The chosen server's user agent travels to VLC inside a headers bundle.
        assertEquals("the server's user agent", "DriftPlayer/2.0", series.getBundleExtra("headers").getString("User-Agent"));
        assertEquals("http://127.0.0.1:8937/videos/nine-paper-foxes-s1e1-720.mp4", dialogVlc(home, home.binding.animeEpisodesButton, 0).getDataString());
    }

    /** Plays server 1 of the first row of the episode dialog the button opens through the sheet's VLC row. */
    private static Intent dialogVlc(HomeFragment home, View button, int row) {
        button.performClick();
        Dialog episodes = Steps.dialog();
        Steps.row((RecyclerView) episodes.findViewById(R.id.rv_movies_genres), row).findViewById(R.id.play_button).performClick();
        // The server list replaces the episodes dialog, and picking before that happens would act
        // on the episodes dialog instead.
        Host.waitFor(() -> Steps.dialog() != episodes);
        Steps.pick(1);
        Steps.dialog().findViewById(R.id.vlc).performClick();
        Intent vlc = Steps.next(home.requireActivity());
        // Every call checks the target package, so each caller only needs to check the URL.
        assertEquals("org.videolan.vlc", vlc.getPackage());
        return vlc;
    }

    /** Without VLC on the device, an anime's hosted quality sent to VLC opens VLC's store page. */
    @Test
    public void anAnimesHostedQualityOpensVlcsStorePageWithoutVlc() throws Exception {
        // Activity checking is turned on but only the store is installed, leaving VLC missing.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).checkActivities(true);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        install("com.android.vending", market);
        Host.server();
        AnimeDetailsActivity anime = (AnimeDetailsActivity) Steps.details(Host.launch(), "Starfall Academy");
        Steps.setting("player_chooser", 1);
        Steps.row(anime.binding.recyclerViewEpisodes, 0).findViewById(R.id.episode_play).performClick();
        Dialog servers = Steps.dialog();
        // Server 2 opens a second choice whose first entry is then picked once that new dialog has
        // replaced the server list.
        Steps.pick(2);
        Host.waitFor(() -> Steps.dialog() != servers);
        Steps.pick(1);
        Steps.dialog().findViewById(R.id.vlc).performClick();
        assertEquals("market://details?id=org.videolan.vlc", Steps.next(anime).getDataString());
    }

    /** The device: VLC and a store are installed, and an intent no app takes fails; the content server runs. */
    private static void device() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).checkActivities(true);
        IntentFilter video = new IntentFilter(Intent.ACTION_VIEW, "video/*");
        video.addDataScheme("http");
        install("org.videolan.vlc", video);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        install("com.android.vending", market);
        Host.server();
    }

    /**
     * Taps the play button of the given latest-episode row, then the given player row of the
     * sheet, and returns the intent that follows.
     */
    private static Intent choose(HomeFragment home, int episode, int player) {
        Steps.row(home.binding.episodesList, episode).findViewById(R.id.play_button).performClick();
        Steps.dialog().findViewById(player).performClick();
        return Steps.next(home.requireActivity());
    }

    private static void install(String packageName, IntentFilter filter) throws Exception {
        ComponentName player = new ComponentName(packageName, packageName + ".Main");
        // Implicit intents passed to startActivity resolve only to filters that carry
        // CATEGORY_DEFAULT, so without it nothing would match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity is registered before its filter is added, because adding a filter for an
        // unknown component throws, which is why the method declares Exception.
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addIntentFilterForActivity(player, filter);
    }
}
