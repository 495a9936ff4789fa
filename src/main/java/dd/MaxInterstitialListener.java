/*
 * AppLovin MAX listener for the stream-ad path. Hiding the ad starts the stream for the stored
 * item and then reloads the timer's shared MaxInterstitialAd; other events are ignored.
 */
package dd;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.model.MediaItem2;

public final class MaxInterstitialListener implements MaxAdListener {

    public final StreamCountdownTimer.AdController holder;

    public final MediaItem2 item;

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        holder.startStream(
                this.item
        );

        // loadAd() on the timer's shared instance refills it after each hide. Load failures and
        // display failures skip this reload.
        holder.timer.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    public MaxInterstitialListener(StreamCountdownTimer.AdController adController, MediaItem2 mediaItem2) {
        super();

        this.holder = adController;
        this.item = mediaItem2;
    }
}
