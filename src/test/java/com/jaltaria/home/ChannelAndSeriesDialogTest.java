/*
 * Opens the home fragment's live channels, series episodes and anime episodes dialogs, then
 * follows a row's play button through the server list, a quality list for hosted servers, and the
 * player sheet. Settings written with Steps.setting before each tap choose the path:
 * player_chooser 1 shows the sheet with its VLC, MX Player, in-app and web-cast rows, while 0
 * plays in the app at once; playback_mode and webview_player change what a row offers first. Each
 * test checks the intent the last step starts: its package and data for an outside player, the
 * MediaKeyBuilder extra for the in-app player, or EmbedActivity's link extra.
 */
package com.jaltaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.EmbedActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.MediaKeyBuilder;

/** The episode dialog of the home screen with live channels, series and animes: a row's servers, then the player chosen. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAndSeriesDialogTest {

    /** Taps play on the row at position of the dialog the button opens, which shows title; then picks server. */
    private static void play(View button, int position, String title, int server) {
        // The episodes dialog is captured before play is tapped, so the wait below can tell when a
        // different dialog, the server list, has replaced it; only then is the server picked by
        // index.
        button.performClick();
        Dialog episodes = Steps.dialog();
        View row = Steps.row((RecyclerView) episodes.findViewById(R.id.rv_movies_genres), position);
        // The title check proves that position points at the expected row before its play button
        // is tapped.
        assertEquals(title, Steps.text(row, R.id.title));
        row.findViewById(R.id.play_button).performClick();
        Host.waitFor(() -> Steps.dialog() != episodes);
        Steps.pick(server);
    }

    @Test
    public void aLiveChannelsServerAndAHostedQualityGoToThePlayerChosen() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        // With player_chooser 1, a chosen server ends at the player sheet, whose vlc row starts
        // the outside player.
        Steps.setting("player_chooser", 1);
        home.binding.liveChannelsButton.performClick();
        // the server's second page of channels follows its first
        assertEquals("Trackside TV", Steps.text(Steps.row(Steps.dialog().findViewById(R.id.rv_movies_genres), 14), R.id.title));
        // Server 0 of Harbor 24 News is a direct link, so the sheet follows without a quality
        // step; server 1 of Pitchside Live brings the list showing 480p, whose second entry leads
        // to the -480 link.
        play(home.binding.liveChannelsButton, 4, "Harbor 24 News", 0);
        Steps.dialog().findViewById(R.id.vlc).performClick();
        // Steps.next returns what main started; VLC's intent names its package and carries the
        // stream as its data.
        Intent vlc = Steps.next(main);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news.mp4", vlc.getData().toString());

        play(home.binding.liveChannelsButton, 9, "Pitchside Live", 1);
        Steps.dialog("480p");
        Steps.pick(1);
        Steps.dialog().findViewById(R.id.vlc).performClick();
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-480.mp4", Steps.next(main).getData().toString());
    }

    /** A live channel's player sheet hands MX Player its link or plays it in the app; with the player choice off a hosted quality plays at once. */
    @Test
    public void aLiveChannelsSheetHandsMxPlayerItsLinkOrPlaysItAndAHostedQualityPlaysAtOnce() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        Steps.setting("player_chooser", 1);
        play(home.binding.liveChannelsButton, 4, "Harbor 24 News", 0);
        Steps.dialog().findViewById(R.id.mxPlayer).performClick();
        Intent mx = Steps.next(main);
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news.mp4", mx.getDataString());
        play(home.binding.liveChannelsButton, 4, "Harbor 24 News", 0);
        Steps.dialog().findViewById(R.id.easyplexPlayer).performClick();
        // The in-app row starts EasyPlexMainPlayer, and the url helper reads the link from its
        // media key.
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news.mp4", url(Steps.next(main)));

        // With player_chooser at 0 there is no sheet, so picking the quality starts the in-app
        // player directly.
        Steps.setting("player_chooser", 0);
        play(home.binding.liveChannelsButton, 9, "Pitchside Live", 1);
        Steps.dialog("480p");
        Steps.pick(1);
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-480.mp4", url(Steps.next(main)));
    }

    /**
     * Fails unless the intent starts EasyPlexMainPlayer, then returns the url held by its
     * easyplex_media_key parcelable.
     */
    private static String url(Intent player) {
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return ((MediaKeyBuilder) player.getParcelableExtra("easyplex_media_key")).getUrl();
    }

    @Test
    public void aSeriesFirstEpisodesServerAndAHostedQualityGoToThePlayerChosen() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        Steps.setting("player_chooser", 1);
        // Server 1 of the first episode goes straight to the sheet with the 720 link; server 4,
        // below, asks for a quality first.
        play(home.binding.seriesEpisodesButton, 0, "Signal Drift", 1);
        Steps.dialog().findViewById(R.id.mxPlayer).performClick();
        Intent mx = Steps.next(main);
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e1-720.mp4", mx.getData().toString());

        play(home.binding.seriesEpisodesButton, 0, "Signal Drift", 4);
        Steps.dialog("480p");
        // pick(0) takes the first quality entry, which leads to the 1080 link, and the key's
        // quality field then holds the episode label, not a resolution.
        Steps.pick(0);
        Steps.dialog().findViewById(R.id.easyplexPlayer).performClick();
        Intent player = Steps.next(main);
        MediaKeyBuilder key = player.getParcelableExtra("easyplex_media_key");
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e1-1080.mp4", key.getUrl());
        assertEquals("S01E1 : Mayday", key.getQuality());
    }

    @Test
    public void anAnimesHostedQualityGoesToThePlayerChosen() {
        HomeFragment home = Steps.home();
        Steps.setting("player_chooser", 1);
        // The same anime path runs twice, once for each sheet row: MX Player gets the 480 link as
        // its data, and the webCast row starts an intent for its own package.
        Intent mx = animeHosted(home, R.id.mxPlayer);
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/starfall-academy-s1e1-480.mp4", mx.getData().toString());
        assertEquals("com.instantbits.cast.webvideo", animeHosted(home, R.id.webCast).getPackage());
    }

    /** Plays the anime's hosted server at 480p through the player sheet's row; returns what it starts. */
    private static Intent animeHosted(HomeFragment home, int row) {
        // Row 3 is Starfall Academy and server 2 is its hosted one, so a quality list follows.
        play(home.binding.animeEpisodesButton, 3, "Starfall Academy", 2);
        Steps.dialog("480p");
        Steps.pick(1);
        Steps.dialog().findViewById(row).performClick();
        return Steps.next(home.requireActivity());
    }

    /** With playback mode 0 a live channel offers its servers, not its videos; a channel without servers has no stream. */
    @Test
    public void inPlaybackModeZeroAChannelOffersItsServers() {
        HomeFragment home = Steps.home();
        // With playback_mode 0, server 0 of Harbor 24 News starts the in-app player on the -hd
        // link.
        Steps.setting("playback_mode", 0);
        play(home.binding.liveChannelsButton, 4, "Harbor 24 News", 0);
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news-hd.mp4", url(Steps.next(home.requireActivity())));
        home.binding.liveChannelsButton.performClick();
        Dialog channels = Steps.dialog();
        // The channel at position 7 has no servers, so its play button brings up the
        // no_stream_message dialog instead of a server list.
        Steps.row((RecyclerView) channels.findViewById(R.id.rv_movies_genres), 7).findViewById(R.id.play_button).performClick();
        Steps.dialog(home.getString(R.string.no_stream_message));
    }

    /** A series episode's, and an anime episode's, embedded server opens its page in the web player. */
    @Test
    public void aSeriesOrAnAnimeEpisodesEmbeddedServerOpensItsPage() {
        HomeFragment home = Steps.home();
        // Server 2 of each first episode is embedded, so no quality list or sheet follows, and
        // EmbedActivity gets the page in its link extra.
        play(home.binding.seriesEpisodesButton, 0, "Signal Drift", 2);
        Intent embed = Steps.next(home.requireActivity());
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/embed/signal-drift-s1e1", embed.getStringExtra("link"));
        play(home.binding.animeEpisodesButton, 0, "Nine Paper Foxes", 2);
        embed = Steps.next(home.requireActivity());
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/embed/nine-paper-foxes-s1e1", embed.getStringExtra("link"));
    }

    /** With the web-view player on, a series row's page runs with JavaScript for ten seconds, then its servers open. */
    @Test
    public void aSeriesRowsWebPageRunsItsScriptThenTheServersOpen() {
        HomeFragment home = Steps.home();
        // webview_player 1 puts a web-view dialog between the episode row and its servers.
        Steps.setting("webview_player", 1);
        home.binding.seriesEpisodesButton.performClick();
        Dialog episodes = Steps.dialog();
        Steps.row(episodes.findViewById(R.id.rv_movies_genres), 0).findViewById(R.id.play_button).performClick();
        // Waiting for any dialog other than episodes catches the web-view dialog once it shows.
        Host.waitFor(() -> Steps.dialog() != episodes);
        Dialog page = Steps.dialog();
        assertTrue(((WebView) page.findViewById(R.id.webViewVideoBeforeAds)).getSettings().getJavaScriptEnabled());
        // Advancing the main looper by ten seconds of fake time runs the page's delay; after that
        // the page dialog must be closed and the server list up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(page.isShowing());
        Steps.pick(0);
        MediaKeyBuilder key = Steps.next(home.requireActivity()).getParcelableExtra("easyplex_media_key");
        assertEquals("http://127.0.0.1:8937/videos/signal-drift-s1e1.mp4", key.getUrl());

        // with no page set, the server's own page shows
        Steps.setting("web_view_url", "");
        Steps.row(episodes.findViewById(R.id.rv_movies_genres), 0).findViewById(R.id.play_button).performClick();
        // The wait passes once the latest dialog holds the web view, and its shadow then reports
        // the last url it loaded.
        Host.waitFor(() -> Steps.dialog().findViewById(R.id.webViewVideoBeforeAds) != null);
        assertEquals("http://127.0.0.1:8937/api/webview", shadowOf((WebView) Steps.dialog().findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl());
    }
}
