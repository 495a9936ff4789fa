/*
 * Load callback for AdMob interstitials on the AdLoader path. A loaded ad gets an
 * AdMobDismissCallback and is shown, so playback of the item starts only after the user dismisses
 * it.
 */
package dd;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.MediaItem2;

public final class AdMobLoadFailureCallback extends InterstitialAdLoadCallback {

    public final AdLoader loader;

    public final MediaItem2 item;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // This is only a null check on loader. A failed load starts no playback.
        this.loader.getClass();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new AdMobDismissCallback(this));
        // The dismissal callback is set before show(). loader.context must be an Activity or the
        // cast throws ClassCastException.
        interstitialAd.show((Activity) loader.context);
    }

    public AdMobLoadFailureCallback(AdLoader adLoader, MediaItem2 item) {
        super();

        this.loader = adLoader;
        this.item = item;
    }
}
