/*
 * Drives the two players that show a web page, both reached from the first series' screen. An
 * episode's third server choice opens the embed activity, whose web view should load that
 * episode's embed page. The trailer button opens the YouTube player; the test brings its page to
 * ready by hand and then checks the load call. A recursive search finds the web view nested inside
 * the player view.
 */
package com.jaltaria.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jaltaria.Steps;
import com.jaltaria.R;
import com.jaltaria.start.Host;
import com.jaltaria.ui.player.activities.EmbedActivity;
import com.jaltaria.ui.player.activities.YoutubePlayer;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The players that show a web page: an episode's embed server (J24) and a series' trailer on YouTube (J25). */
@RunWith(RobolectricTestRunner.class)
public class WebPlayersTest {

    @Test
    public void anEmbedServerOpensItsPageInTheWebPlayer() {
        SerieDetailsActivity serie = Steps.firstSeries();
        Steps.row(serie.binding.episodeList, 0).findViewById(R.id.episode_play).performClick();
        Steps.pick(2);
        EmbedActivity embed = (EmbedActivity) Host.start(Steps.next(serie));
        assertEquals("http://127.0.0.1:8937/embed/signal-drift-s1e1", shadowOf(embed.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void theTrailerButtonPlaysTheSeriesTrailerOnceThePlayerPageIsReady() {
        SerieDetailsActivity serie = Steps.firstSeries();
        serie.binding.trailerButton.performClick();
        YoutubePlayer youtube = (YoutubePlayer) Host.start(Steps.next(serie));
        // the device reports its network, which lets the player load its page
        ConnectivityManager connectivity = youtube.getSystemService(ConnectivityManager.class);
        // Each network callback registered by this point is told that the active network is
        // available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        Host.idle();
        WebView page = webView(youtube.playerView);
        // what the player page reports once its script is ready
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        // The two ready signals go through the page's script interface, the API one first; only
        // after both is the load call expected.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        Host.idle();
        // The expected call carries the series' trailer key and a start time of 0.0 seconds.
        assertEquals("javascript:loadVideo('sDrift00204',0.0)", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Searches depth-first: it returns the view itself if it is a WebView, otherwise the first
     * match among its children in child order, or null when the tree holds none. For a view that
     * is not a group, the loop condition fails at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
