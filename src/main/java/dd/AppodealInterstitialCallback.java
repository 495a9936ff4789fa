/*
 * Appodeal interstitial callbacks for the AdLoader path. Only closing the interstitial matters: it
 * starts playback of the stored item through the loader.
 */
package dd;

import com.appodeal.ads.InterstitialCallbacks;

import app.model.MediaItem2;

public final class AppodealInterstitialCallback implements InterstitialCallbacks {

    public final AdLoader loader;

    public final MediaItem2 item;

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        // Load and show failures never call startPlayback, so the item plays only after a shown ad
        // is closed.
        this.loader.startPlayback(this.item);
    }

    @Override
    public void onInterstitialExpired() {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialShown() {
    }

    public AppodealInterstitialCallback(AdLoader adLoader, MediaItem2 item) {
        super();

        this.loader = adLoader;
        this.item = item;
    }
}
