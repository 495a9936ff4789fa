/*
 * Pairs an Audience Network InterstitialAd with the RewardedAdHolder. The ad is shown from
 * onAdLoaded, and its dismissal is reported through onAdFinished with the stored ad unit, slot and
 * context.
 */
package dd;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import app.model.AdUnit;

/**
 * Audience Network listener for the interstitial-manager path, carrying the slot, context and ad
 * unit back to the loader; shows its ad once loaded.
 */
public final class FacebookDismissListener implements com.facebook.ads.InterstitialAdListener {
    public final MoviesFragment.RewardedAdHolder loader;
    public final InterstitialAd ad;
    public final AdUnit adUnit;
    public final int slot;
    public final Context context;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This shows the stored ad field, not the Ad argument, so it only works if the listener is
        // registered on the same InterstitialAd passed to the constructor.
        this.ad.show();
    }

    /**
     * Errors end the flow here; onAdFinished is not called for this slot.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        loader.onAdFinished(adUnit, slot, context);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public FacebookDismissListener(MoviesFragment.RewardedAdHolder loader, InterstitialAd ad, AdUnit adUnit, int slot, Context context) {
        super();
        this.loader = loader;
        this.ad = ad;
        this.adUnit = adUnit;
        this.slot = slot;
        this.context = context;
    }
}
