package app.listeners;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.model.AdUnit;

/**
 * Only the reward callback acts. Open, close, show-failure and availability events are ignored, so
 * a failed or unavailable ad starts nothing.
 */
public final class RewardedVideoAdListener implements LevelPlayRewardedVideoListener {
    public final boolean grantReward;
    public final DetailsPresenter.DetailsContext adapterHolder;
    public final int position;
    public final AdUnit adInfoHolder;

    public RewardedVideoAdListener(DetailsPresenter.DetailsContext detailsContext, boolean z, AdUnit adUnit, int i) {
        this.adapterHolder = detailsContext;
        this.grantReward = z;
        this.adInfoHolder = adUnit;
        this.position = i;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        // true resumes through the details context at the stored position. false starts the media
        // stream through the presenter, with no position.
        if (grantReward) {
            adapterHolder.startStream(adInfoHolder, position);
        } else {
            DetailsPresenter.startMediaStream(adapterHolder.presenter, adInfoHolder);
        }
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }
}
