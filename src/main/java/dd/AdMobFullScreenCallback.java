/*
 * When an AdMob interstitial is dismissed, this hands the ad unit, slot and context stored in the
 * AdMobRetryLoadCallback back to its holder's onAdFinished. Showing the ad only logs.
 */
package dd;

import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {

    public final AdMobRetryLoadCallback wrapper;

    @Override
    public void onAdDismissedFullScreenContent() {
        AdMobRetryLoadCallback retryWrapper = this.wrapper;
        // This only checks that the holder's fragment is non-null. A null fragment throws
        // NullPointerException before onAdFinished runs.
        retryWrapper.loader.fragment.getClass();

        Timber.d(
                "The ad was dismissed."
        );
        Context context = retryWrapper.context;
        retryWrapper.loader.onAdFinished(
                retryWrapper.adUnit,
                retryWrapper.slot,
                context
        );
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Timber.d(
                "The ad was shown."
        );
    }

    public AdMobFullScreenCallback(AdMobRetryLoadCallback retryWrapper) {
        super();

        this.wrapper = retryWrapper;
    }
}
