/*
 * Drives the web page shown before an anime episode when the web-view player setting is on, with
 * Robolectric's main looper standing in for real time. The test opens the home screen's
 * anime-episodes dialog, taps the first row's play button and reads the page dialog that replaces
 * it. It then moves the clock forward in two five-second steps, checking the countdown text after
 * the first step and that the page has closed after the second. Only then does a server choice
 * appear, and the player is started from it. The episodes dialog stays open throughout, so a
 * second tap on the same row repeats the flow once the page url setting is emptied.
 */
package com.jaltaria.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import app.ui.callbacks.HomeFragment;

import com.jaltaria.R;
import com.jaltaria.Steps;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web page shown before an episode when the settings turn the web-view player on (episode_webview). */
@RunWith(RobolectricTestRunner.class)
public class WebViewTimerTest {

    @Test
    public void thePageCountsTenSecondsDownThenTheEpisodesServersOpen() {
        HomeFragment home = Steps.home();
        Activity main = home.requireActivity();
        Steps.setting("webview_player", 1);
        home.binding.animeEpisodesButton.performClick();
        Dialog episodes = Steps.dialog();
        Steps.row(episodes.findViewById(R.id.rv_movies_genres), 0).findViewById(R.id.play_button).performClick();
        // The play tap brings up the page as a new dialog, so the wait ends only once a different
        // dialog than the episodes list is on top.
        Host.waitFor(() -> Steps.dialog() != episodes);
        Dialog page = Steps.dialog();
        assertEquals("http://127.0.0.1:8937/web/player", shadowOf((WebView) page.findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl());
        // the first tick comes at once: ten seconds left, or nine once the clock has moved on
        int left = Integer.parseInt(Steps.text(page, R.id.countdown_text));
        assertTrue(left == 9 || left == 10);

        // idleFor advances the shadow clock and runs every task due by then, so from 10 seconds
        // left the text reads 5, and from 9 it reads 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(String.valueOf(left - 5), Steps.text(page, R.id.countdown_text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Ten seconds after the first tick the countdown has reached zero and dismissed the page.
        assertFalse(page.isShowing());
        Steps.pick(0);
        // Steps.next returns the intent that main started last, which must target the player once
        // a server is picked.
        assertEquals(EasyPlexMainPlayer.class.getName(), Steps.next(main).getComponent().getClassName());

        // with no page set, the server's own page shows
        Steps.setting("web_view_url", "");
        Steps.row(episodes.findViewById(R.id.rv_movies_genres), 0).findViewById(R.id.play_button).performClick();
        // Polls until the top dialog holds the web view, since the tap may first show a different
        // dialog.
        Host.waitFor(() -> Steps.dialog().findViewById(R.id.webViewVideoBeforeAds) != null);
        assertEquals("http://127.0.0.1:8937/api/webview", shadowOf((WebView) Steps.dialog().findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl());
    }
}
