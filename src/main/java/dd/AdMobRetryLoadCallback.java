package dd;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.AdUnit;

/**
 * AdMob load callback holding the slot, context and ad unit that AdMobFullScreenCallback reads on
 * dismissal.
 */
public final class AdMobRetryLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager.InterstitialLoader loader;
    public final Context context;
    public final AdUnit adUnit;
    public final int slot;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A load failure only null-checks the loader's owner; it neither retries nor calls
        // onAdFinished.
        InterstitialManager.InterstitialLoader loader = this.loader;
        loader.owner.getClass();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public AdMobRetryLoadCallback(int slot, Context context, AdUnit adUnit, InterstitialManager.InterstitialLoader loader) {
        super();
        this.loader = loader;
        this.context = context;
        this.adUnit = adUnit;
        this.slot = slot;
    }
}
