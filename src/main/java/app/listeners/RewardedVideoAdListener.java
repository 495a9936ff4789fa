/*
 * Reacts only to the IronSource LevelPlay reward event, starting a stream for the stored AdUnit;
 * every other callback has an empty body, so a failed or unavailable ad starts nothing.
 */
package app.listeners;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.model.AdUnit;

public final class RewardedVideoAdListener implements LevelPlayRewardedVideoListener {
    public final boolean grantReward;
    public final DetailsPresenter.DetailsContext owner;
    public final int position;
    public final AdUnit unit;

    public RewardedVideoAdListener(DetailsPresenter.DetailsContext owner, boolean grantReward, AdUnit unit, int position) {
        this.owner = owner;
        this.grantReward = grantReward;
        this.unit = unit;
        this.position = position;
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
        // When grantReward is true the details context starts the stream with the stored position;
        // when false the presenter's static path is used and the position is not passed.
        if (grantReward) {
            owner.startStream(unit, position);
        } else {
            DetailsPresenter.startMediaStream(owner.presenter, unit);
        }
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }
}
