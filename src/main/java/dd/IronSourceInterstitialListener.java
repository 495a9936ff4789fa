/*
 * LevelPlay interstitial listener for the stream-ad path. When an ad is ready, it is shown with
 * the placement named in the timer's settings, and closing it starts the stream for the stored
 * item through the AdController. Load and show failures are ignored, so the stream does not start
 * on those paths.
 */
package dd;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.model.MediaItem2;

public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    public final StreamCountdownTimer.AdController holder;
    public final MediaItem2 item;

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        holder.startStream(item);
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // IronSource.showInterstitial is a static call, so it shows whatever interstitial the SDK
        // holds for that placement, not one bound to this listener.
        IronSource.showInterstitial(holder.timer.settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    public IronSourceInterstitialListener(StreamCountdownTimer.AdController adController, MediaItem2 mediaItem2) {
        super();
        this.holder = adController;
        this.item = mediaItem2;
    }
}
