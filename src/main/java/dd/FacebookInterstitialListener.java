/*
 * Audience Network listener that plays the stored item through AdLoader.startPlayback once the
 * interstitial is dismissed.
 */
package dd;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import app.model.MediaItem2;

/**
 * Audience Network listener for the AdLoader path: shows its ad once loaded.
 */
public final class FacebookInterstitialListener implements com.facebook.ads.InterstitialAdListener {
    public final AdLoader loader;
    public final InterstitialAd ad;
    public final MediaItem2 item;

    @Override
    public void onAdClicked(Ad ad2) {
    }

    @Override
    public void onAdLoaded(Ad ad2) {
        // This shows the stored ad field rather than the ad2 argument.
        ad.show();
    }

    /**
     * Load errors are ignored, so startPlayback is reached only through dismissal.
     */
    @Override
    public void onError(Ad ad2, AdError throwable) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad2) {
        this.loader.startPlayback(this.item);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad2) {
    }

    public FacebookInterstitialListener(AdLoader loader, InterstitialAd ad, MediaItem2 item) {
        super();

        this.loader = loader;
        this.ad = ad;
        this.item = item;
    }
}
