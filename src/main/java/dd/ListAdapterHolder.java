/*
 * Works with StreamCountdownTimer.AdController: the anonymous FullScreenContentCallback captures
 * holder and item and calls startStream when the ad is dismissed.
 */
package dd;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.MediaItem2;

/**
 * AdMob load callback for the stream-ad path: the loaded ad is shown and the stream starts once it
 * is dismissed; a failure starts nothing.
 */
public final class ListAdapterHolder extends InterstitialAdLoadCallback {
    public final StreamCountdownTimer.AdController holder;
    public final MediaItem2 item;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        StreamCountdownTimer streamCountdownTimer = this.holder.timer;
        // getClass() is only a null check on the timer; nothing else happens on failure.
        streamCountdownTimer.getClass();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The callback is attached before show() so it is in place when the ad is dismissed.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                holder.startStream(item);
            }
        });
        // holder.timer.context must be an Activity or the cast throws ClassCastException.
        interstitialAd.show((Activity) holder.timer.context);
    }

    public ListAdapterHolder(StreamCountdownTimer.AdController adController, MediaItem2 mediaItem2) {
        super();
        this.holder = adController;
        this.item = mediaItem2;
    }
}
