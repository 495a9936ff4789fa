/*
 * Chains AdMob loading, showing and dismissal for MoviesFragment.RewardedAdHolder. This callback
 * shows the ad, and the AdMobFullScreenCallback it creates reports the end through onAdFinished.
 */
package dd;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.AdUnit;

/**
 * AdMob load callback holding the slot, context and ad unit that AdMobFullScreenCallback reads on
 * dismissal; the loaded ad is shown.
 */
public final class AdMobRetryLoadCallback extends InterstitialAdLoadCallback {
    public final MoviesFragment.RewardedAdHolder loader;
    public final Context context;
    public final AdUnit adUnit;
    /**
     * The slot is passed through unchanged to onAdFinished; this class never reads it itself.
     */
    public final int slot;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Failure only null-checks the fragment, so onAdFinished is never called for this slot
        // when loading fails.
        loader.fragment.getClass();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new AdMobFullScreenCallback(this));
        // context must be an Activity or the cast throws ClassCastException. The dismissal
        // callback is attached before show().
        interstitialAd.show((Activity) context);
    }

    public AdMobRetryLoadCallback(int slot, Context context, AdUnit adUnit, MoviesFragment.RewardedAdHolder loader) {
        super();
        this.loader = loader;
        this.context = context;
        this.adUnit = adUnit;
        this.slot = slot;
    }
}
