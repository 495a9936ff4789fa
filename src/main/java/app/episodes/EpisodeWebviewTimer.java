/*
 * Counts ten seconds down in one-second ticks over a dialog that shows a web page, then dismisses
 * the dialog and plays the row's episode at position. Each tick updates the seconds label, and
 * only the first tick loads the page, guarded by loaded. On finish it clears the controller's
 * countDownTimer before calling playEpisode, so the controller no longer holds a finished timer.
 */
package app.episodes;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltaria.R;

import app.media.Episode;
import app.state.AppState;
import episodes.SettingsDialogController;

/**
 * Shows the configured web page in the dialog for ten seconds, counting them down, then closes it
 * and plays the episode of the row.
 */
public final class EpisodeWebviewTimer extends CountDownTimer {
    public final SettingsDialogController.SettingsDialogClickHandler holder;
    public final Dialog dialog;
    public final Episode episode;
    public final int position;
    private boolean loaded;

    public EpisodeWebviewTimer(SettingsDialogController.SettingsDialogClickHandler holder, Dialog dialog, Episode episode, int position) {
        super(10000L, 1000L);
        this.holder = holder;
        this.dialog = dialog;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        WebViewLoadTimer.showSecondsLeft(dialog, millisUntilFinished);
        if (!loaded) {
            WebView view = dialog.findViewById(R.id.webViewVideoBeforeAds);
            view.setWebViewClient(new WebViewClient());
            String url = holder.controller.settingsManager.getSettings().getWebViewUrl();
            // A null or empty configured web-view URL falls back to AppState.baseUrl followed by
            // "webview".
            view.loadUrl(url != null && !url.isEmpty() ? url : AppState.baseUrl + "webview");
            loaded = true;
        }
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        holder.controller.countDownTimer = null;
        holder.playEpisode(episode, position);
    }
}
