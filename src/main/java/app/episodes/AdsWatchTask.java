/*
 * Counts down ten seconds in a dialog, showing the time left on each tick and loading a web page
 * into its WebView on the first tick. When the count ends it dismisses the dialog, clears the
 * adapter's adsTimer and plays the row's episode.
 */
package app.episodes;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltaria.R;

import app.media.Episode;
import app.state.AppState;

/**
 * Shows the configured web page in the dialog for ten seconds, counting them down, then closes it
 * and plays the episode of the EpisodeListAdapter row.
 */
public final class AdsWatchTask extends CountDownTimer {
    public final EpisodeListAdapter.EpisodeViewHolder holder;
    public final Dialog dialog;
    public final Episode episode;
    /**
     * Set on the first tick, so the page loads once and not again every second.
     */
    private boolean loaded;

    public AdsWatchTask(EpisodeListAdapter.EpisodeViewHolder holder, Dialog dialog, Episode episode) {
        // Ten seconds in total, ticking once a second.
        super(10000L, 1000L);
        this.holder = holder;
        this.dialog = dialog;
        this.episode = episode;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        WebViewLoadTimer.showSecondsLeft(dialog, millisUntilFinished);
        if (!loaded) {
            WebView view = dialog.findViewById(R.id.webViewVideoBeforeAds);
            view.setWebViewClient(new WebViewClient());
            String url = holder.adapter.settingsManager.getSettings().getWebViewUrl();
            // A null or empty configured URL falls back to the app's base URL plus "webview".
            view.loadUrl(url != null && !url.isEmpty() ? url : AppState.baseUrl + "webview");
            loaded = true;
        }
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        // Clears the adapter's reference to this timer, since it has ended.
        holder.adapter.adsTimer = null;
        holder.playEpisode(episode);
    }
}
