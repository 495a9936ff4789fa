/*
 * Counts down ten seconds in one-second ticks while a dialog shows a web page. Each tick updates
 * the seconds shown, and the first tick also loads the page. The URL comes from the configured web
 * view setting, or from the base URL plus "webview" when that setting is null or empty. When the
 * count ends, the timer asks the holder to play source.
 */
package cast;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltaria.R;

import app.cast.ui.PlayerFragment;
import app.state.AppState;
import models.AnimeSource;

/**
 * Shows the configured web page in the dialog for ten seconds, counting them down, then closes it
 * and plays the title of the cast player screen.
 */
public final class EpisodeWebviewTimer extends CountDownTimer {
    public final PlayerFragment.EpisodeHolder holder;
    public final Dialog dialog;
    public final AnimeSource source;
    /**
     * Set on the first tick so the page loads once rather than on every tick.
     */
    private boolean loaded;

    public EpisodeWebviewTimer(PlayerFragment.EpisodeHolder holder, Dialog dialog, AnimeSource source) {
        super(10000L, 1000L);
        this.holder = holder;
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        app.episodes.WebViewLoadTimer.showSecondsLeft(dialog, millisUntilFinished);
        if (!loaded) {
            WebView view = dialog.findViewById(R.id.webViewVideoBeforeAds);
            view.setWebViewClient(new WebViewClient());
            String url = holder.outer.appConfig.getSettings().getWebViewUrl();
            view.loadUrl(url != null && !url.isEmpty() ? url : AppState.baseUrl + "webview");
            loaded = true;
        }
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        // Clears the holder's reference to this timer before playing, so the holder no longer
        // points at a finished timer.
        holder.outer.webviewTimer = null;
        holder.playEpisode(source);
    }
}
