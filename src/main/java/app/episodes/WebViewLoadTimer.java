/*
 * Backs the web-view player path started by PlayButtonClickListener. A ten-second CountDownTimer
 * loads the configured page into the dialog's WebView on its first tick, shows the seconds left on
 * each tick, and on finish closes the dialog and plays the episode. It shares the adapter's
 * webViewLoaded flag and timer field with the click listener, which sets the timer, and with
 * JsWebViewLoadTimer, which also uses showSecondsLeft.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jaltaria.R;

import app.model.MediaItem2;
import app.state.AppState;

/**
 * Shows a web page in the dialog for 10 seconds, counting them down, then dismisses it and plays
 * the item.
 */
public final class WebViewLoadTimer extends CountDownTimer {
    public final MediaItem2 item;
    public final PlayButtonClickListener parent;
    public final Dialog dialog;

    public WebViewLoadTimer(PlayButtonClickListener parent, Dialog dialog, MediaItem2 item) {
        // Ten seconds in total, with a tick about once per second; the countdown text uses integer
        // division, so 9400 ms shows 9.
        super(10000L, 1000L);
        this.parent = parent;
        this.dialog = dialog;
        this.item = item;
    }

    /** Shows the seconds left before the episode plays in the sheet's countdown. */
    public static void showSecondsLeft(Dialog dialog, long ms) {
        ((TextView) dialog.findViewById(R.id.countdown_text)).setText(String.valueOf(ms / 1000));
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        PlayButtonClickListener listener = parent;
        // The episode plays only after the dialog is dismissed.
        listener.holder.playEpisode(this.item);
        // Reset so that the next countdown loads the page again.
        listener.holder.adapter.webViewLoaded = false;
        CountDownTimer timer = listener.holder.adapter.timer;
        // Cancels the timer the click listener stored and clears the field, so no stale timer is
        // left on the adapter.
        if (timer != null) {
            timer.cancel();
            listener.holder.adapter.timer = null;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(long ms) {
        PlayButtonClickListener listener = parent;
        showSecondsLeft(dialog, ms);
        // The page is loaded once per countdown, guarded by the adapter-wide flag; later ticks
        // only update the text.
        if(!listener.holder.adapter.webViewLoaded) {
            WebView view = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
            view.setWebViewClient(new WebViewClient());
            WebSettings webSettings = view.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A non-empty configured URL is used; otherwise the page is the base URL plus
            // "webview".
            if (listener.holder.adapter.config.getSettings().getWebViewUrl() != null && !listener.holder.adapter.config.getSettings().getWebViewUrl().isEmpty()) {
                view.loadUrl(listener.holder.adapter.config.getSettings().getWebViewUrl());
            } else {
                view.loadUrl(AppState.baseUrl + "webview");
            }
            listener.holder.adapter.webViewLoaded = true;
        }
    }
}
