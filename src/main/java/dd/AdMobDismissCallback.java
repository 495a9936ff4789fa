/*
 * Callback for an interstitial loaded through AdMobLoadFailureCallback. When the ad is dismissed,
 * it starts playback of that wrapper's item on the wrapper's loader. Showing the ad only logs.
 */
package dd;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class AdMobDismissCallback extends FullScreenContentCallback {
    public final AdMobLoadFailureCallback wrapper;

    @Override
    public void onAdDismissedFullScreenContent() {
        AdMobLoadFailureCallback failureCallback = this.wrapper;
        // The getClass() result is discarded. The call throws NullPointerException if loader is
        // null, before anything is logged or played.
        failureCallback.loader.getClass();
        Timber.d("The ad was dismissed.");
        failureCallback.loader.startPlayback(failureCallback.item);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.");
    }

    public AdMobDismissCallback(AdMobLoadFailureCallback failureCallback) {
        super();
        this.wrapper = failureCallback;
    }
}
