/*
 * Runs a ten-second countdown in a pre-play dialog for the JS play path. On its ticks it shows the
 * seconds left and loads a web page into the dialog's WebView once, with JavaScript enabled. When
 * it finishes, it closes the dialog, plays the item with ads and clears the adapter's shared timer
 * and loaded flag.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltaria.R;

import app.model.MediaItem2;
import app.state.AppState;

public final class JsWebViewLoadTimer extends CountDownTimer {
    public final MediaItem2 item;
    public final JsPlayButtonObserver parent;
    public final Dialog dialog;

    public JsWebViewLoadTimer(JsPlayButtonObserver parent, Dialog dialog, MediaItem2 item) {
        // Ten seconds in total, ticking about once per second.
        super(10000L, 1000L);
        this.parent = parent;
        this.dialog = dialog;
        this.item = item;
    }


    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long ms) {
        JsPlayButtonObserver listener = parent;
        WebViewLoadTimer.showSecondsLeft(dialog, ms);
        // The adapter-wide webViewLoaded flag makes the page load on the first tick only, not on
        // every second.
        if (!listener.holder.adapter.webViewLoaded) {
            WebView view = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
            // Unlike WebViewLoadTimer, this path turns JavaScript on for the page.
            view.getSettings().setJavaScriptEnabled(true);
            view.setWebViewClient(new WebViewClient());
            WebSettings webSettings = view.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A configured non-empty URL wins; otherwise the page comes from the base URL plus
            // "webview".
            if (listener.holder.adapter.config.getSettings().getWebViewUrl() != null && !listener.holder.adapter.config.getSettings().getWebViewUrl().isEmpty()) {
                view.loadUrl(listener.holder.adapter.config.getSettings().getWebViewUrl());
            } else {
                view.loadUrl(AppState.baseUrl + "webview");
            }
            listener.holder.adapter.webViewLoaded = true;
        }
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        JsPlayButtonObserver listener = parent;
        listener.holder.playWithAds(this.item);
        // The flag is reset so that the next countdown loads the page again.
        listener.holder.adapter.webViewLoaded = false;
        CountDownTimer timer = listener.holder.adapter.timer;
        // The timer is cancelled and the adapter's reference cleared, so a later play starts with
        // no timer left over.
        if (timer != null) {
            timer.cancel();
            listener.holder.adapter.timer = null;
        }
    }
}
