/*
 * Full-screen ad callback that clears the presenter's interstitialAd reference when the ad is
 * dismissed or fails to show. Only a dismissal then notifies the presenter through
 * onInterstitialClosed.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final DetailsPresenter.DetailsContext owner;

    public InterstitialAdCallback(DetailsPresenter.DetailsContext detailsContext) {
        this.owner = detailsContext;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.presenter.interstitialAd = null;
        this.owner.presenter.onInterstitialClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show clears the ad but does not call onInterstitialClosed.
        this.owner.presenter.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
