package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import app.cast.ui.PlayerFragment;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;
import com.jaltaria.ui.player.activities.EmbedActivity;
import com.jaltaria.ui.player.cast.ExpandedControlsActivity;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playback.MediaKeyBuilder;
import search.SearchFragment;

/** The cast player screen (PlayerFragment) of live channels while a Cast device is connected. */
@RunWith(RobolectricTestRunner.class)
public class CastPlayerScreenTest {

    @After
    public void disconnect() {
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
    }

    @Test
    public void playingAChannelWithACastDeviceOffersItsServersAndCastsTheChosenOne() {
        Host.server();
        Activity main = Host.launch();
        CastSession session = Steps.cast(main);

        StreamingetailsActivity channel = castScreen(main, "Harbor 24");
        assertNotNull("the cast button is introduced", channel.introductoryOverlay);
        assertEquals("Harbor 24 News", ((TextView) channel.findViewById(R.id.cast_title)).getText().toString());
        // a tap on the screen where the channel's play button lies beneath it reaches nothing beneath
        int[] at = new int[2];
        channel.binding.playButton.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            channel.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
        Host.idle();
        assertEquals(1, channel.getSupportFragmentManager().getBackStackEntryCount());
        channel.findViewById(R.id.cast_play).performClick();
        Steps.pick(0);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(channel).getComponent().getClassName());
        assertEquals(channel.stream.getVideos().get(0).getLink(), session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());

        // a hosted server: the host's qualities are offered, and the chosen one is cast
        StreamingetailsActivity hosted = castScreen(main, "Pitchside");
        hosted.findViewById(R.id.cast_play).performClick();
        Steps.pick(1);
        Steps.dialog("480p");
        Steps.pick(1);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(hosted).getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-480.mp4", session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    @Test
    public void whenTheCastDeviceGoesAwayTheHostsQualityPlaysOnThePhoneThroughThePlayerSheet() {
        Host.server();
        Activity main = Host.launch();
        Steps.cast(main);
        StreamingetailsActivity hosted = castScreen(main, "Pitchside");
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        Steps.setting("player_chooser", 1);

        Intent player = sheetRow(hosted, 1, R.id.easyplexPlayer);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-480.mp4", ((MediaKeyBuilder) player.getParcelableExtra("easyplex_media_key")).getUrl());
        Intent vlc = sheetRow(hosted, 0, R.id.vlc);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-1080.mp4", vlc.getDataString());
        Intent webCast = sheetRow(hosted, 1, R.id.webCast);
        assertEquals("com.instantbits.cast.webvideo", webCast.getPackage());
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-480.mp4", webCast.getDataString());

        // the channel plays to its end on the phone: the player closes, as the channel's own play does
        EasyPlexMainPlayer phone = (EasyPlexMainPlayer) Host.start(player);
        assertEquals("no episode up next", "", Steps.upNext(phone));
        assertTrue(phone.isFinishing());
    }

    /** With the device gone, a server of the cast player screen plays on the phone: through the player sheet with the player choice on, else at once. */
    @Test
    public void withTheDeviceGoneAServerPlaysOnThePhoneThroughTheSheetOrAtOnce() {
        Host.server();
        Activity main = Host.launch();
        Steps.cast(main);
        StreamingetailsActivity channel = castScreen(main, "Harbor 24");
        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        Steps.setting("player_chooser", 1);
        channel.findViewById(R.id.cast_play).performClick();
        Steps.pick(0);
        Steps.dialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news.mp4", url(Steps.next(channel)));
        Steps.setting("player_chooser", 0);
        channel.findViewById(R.id.cast_play).performClick();
        Steps.pick(0);
        assertEquals("http://127.0.0.1:8937/videos/harbor-24-news.mp4", url(Steps.next(channel)));
    }

    /** A host's page that names one video: it is cast at once, or with the device gone played on the phone, through the sheet or at once; a host without the video says so. */
    @Test
    public void aHostedServerWithOneVideoIsCastOrPlayedWithoutAQualityChoice() {
        Host.server();
        Activity main = Host.launch();
        CastSession session = Steps.cast(main);
        StreamingetailsActivity hosted = castScreen(main, "Pitchside");
        String video = "http://127.0.0.1:8937/videos/pitchside-live-page.mp4";
        hosted.findViewById(R.id.cast_play).performClick();
        Steps.pick(2);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(hosted).getComponent().getClassName());
        assertEquals(video, session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());

        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        Steps.setting("player_chooser", 1);
        hosted.findViewById(R.id.cast_play).performClick();
        Steps.pick(2);
        Host.waitFor(() -> Steps.dialog().findViewById(R.id.easyplexPlayer) != null);
        Steps.dialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals(video, url(Steps.next(hosted)));
        Steps.setting("player_chooser", 0);
        hosted.findViewById(R.id.cast_play).performClick();
        Steps.pick(2);
        assertEquals(video, url(Steps.next(hosted)));
        // a quality of the host with more than one plays at once too
        hosted.findViewById(R.id.cast_play).performClick();
        Steps.pick(1);
        Steps.dialog("480p");
        Steps.pick(1);
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-480.mp4", url(Steps.next(hosted)));

        hosted.findViewById(R.id.cast_play).performClick();
        Steps.pick(3);
        Host.waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An embedded server opens its page even with the device connected; with it gone, a server's own user agent goes to VLC through the player sheet. */
    @Test
    public void anEmbeddedServerOpensItsPageAndAServersUserAgentGoesToVlc() {
        Host.server();
        Activity main = Host.launch();
        Steps.cast(main);
        StreamingetailsActivity hosted = castScreen(main, "Pitchside");
        hosted.findViewById(R.id.cast_play).performClick();
        Steps.pick(5);
        Intent page = Steps.next(hosted);
        assertEquals(EmbedActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8937/embed/pitchside-live", page.getStringExtra("link"));

        CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        Steps.setting("player_chooser", 1);
        hosted.findViewById(R.id.cast_play).performClick();
        Steps.pick(4);
        Steps.dialog().findViewById(R.id.vlc).performClick();
        Intent vlc = Steps.next(hosted);
        assertEquals("http://127.0.0.1:8937/videos/pitchside-live-agent.mp4", vlc.getDataString());
        assertEquals("PitchsidePlayer/3.0", vlc.getBundleExtra("headers").getString("User-Agent"));
    }

    private static String url(Intent player) {
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return ((MediaKeyBuilder) player.getParcelableExtra("easyplex_media_key")).getUrl();
    }

    /** Plays the hosted server's quality at position through the player sheet's row; returns what it starts. */
    private static Intent sheetRow(StreamingetailsActivity hosted, int quality, int row) {
        hosted.findViewById(R.id.cast_play).performClick();
        Steps.pick(1);
        Steps.dialog("480p");
        Steps.pick(quality);
        Steps.dialog().findViewById(row).performClick();
        return Steps.next(hosted);
    }

    /** Under "watch ads to unlock" a free user's play on the cast player screen offers the subscribe dialog; the servers open after the AdMob ad. */
    @Test
    public void aFreeUserWatchesTheAdBeforeTheServersOpen() {
        Host.server();
        Activity main = Host.launch();
        CastSession session = Steps.cast(main);
        // the channel's own play opens the cast player screen, whose play asks for the ad
        Steps.setting("watch_ads_option", 1);
        StreamingetailsActivity channel = castScreen(main, "Harbor 24");
        channel.findViewById(R.id.cast_play).performClick();
        Steps.dialog(channel.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
        Steps.pick(0);
        assertEquals(channel.stream.getVideos().get(0).getLink(), session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());

        // back on the screen, a second play is unlocked by another ad
        int cast = session.getRemoteMediaClient().getCurrentItem().getItemId();
        channel.findViewById(R.id.cast_play).performClick();
        Steps.dialog(channel.getString(R.string.subscribe_watch_ad)).findViewById(R.id.view_watch_ads_to_play).performClick();
        Steps.pick(0);
        assertTrue("cast again", session.getRemoteMediaClient().getCurrentItem().getItemId() != cast);
    }

    /** A subscriber's play on the cast player screen casts a premium channel, and under "watch ads to unlock" a free one, with no gate. */
    @Test
    public void aSubscriberCastsAPremiumChannelAndAFreeOneWithNoAd() {
        Host.server();
        Activity main = Steps.subscribe("Monthly");
        CastSession session = Steps.cast(main);
        StreamingetailsActivity premium = castScreen(main, "Field Pass Sports");
        premium.findViewById(R.id.cast_play).performClick();
        Steps.pick(0);
        assertEquals(ExpandedControlsActivity.class.getName(), Steps.next(premium).getComponent().getClassName());
        assertEquals(premium.stream.getVideos().get(0).getLink(), session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());

        Steps.setting("watch_ads_option", 1);
        StreamingetailsActivity free = castScreen(main, "Harbor 24");
        free.findViewById(R.id.cast_play).performClick();
        Steps.pick(0);
        assertEquals(free.stream.getVideos().get(0).getLink(), session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** With the web-view player on, the cast player screen's play shows the web page for ten seconds, then the channel's servers; the one picked is cast. */
    @Test
    public void withTheWebViewPlayerOnThePageComesBeforeTheServers() {
        Host.server();
        Activity main = Host.launch();
        CastSession session = Steps.cast(main);
        Steps.setting("webview_player", 1);
        StreamingetailsActivity channel = castScreen(main, "Harbor 24");
        channel.findViewById(R.id.cast_play).performClick();
        Dialog page = Steps.dialog();
        assertEquals("http://127.0.0.1:8937/web/player", shadowOf((WebView) page.findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(page.isShowing());
        Steps.pick(0);
        assertEquals(channel.stream.getVideos().get(0).getLink(), session.getRemoteMediaClient().getCurrentItem().getMedia().getContentId());
    }

    /** Searches for the channel, opens it and taps play with the Cast device connected: the cast player screen shows. */
    private static StreamingetailsActivity castScreen(Activity main, String name) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_search);
        SearchFragment search = Steps.tab(main);
        search.binding.searchInput.setText(name);
        search.binding.searchButton.performClick();
        Steps.row(search.binding.resultsList, 0).performClick();
        StreamingetailsActivity channel = (StreamingetailsActivity) Host.follow(main);
        channel.binding.playButton.performClick();
        Host.idle();
        assertTrue(channel.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PlayerFragment);
        return channel;
    }
}
