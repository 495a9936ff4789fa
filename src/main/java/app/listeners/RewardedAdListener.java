/*
 * Reacts to a rewarded ad from the mediation SDK by running the deferred action once the video
 * completes, then requests the next ad. Only onRewardedVideoCompleted does anything; the other
 * callbacks, including load failure and onUserRewarded, are empty.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.model.AdUnit;

public final class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * Chooses what happens on completion: true selects the unit at index, and false opens it
     * through the presenter.
     */
    public final boolean isRewarded;
    public final int index;

    public final AdUnit item;

    public final DetailsPresenter.DetailsContext listener;

    public RewardedAdListener(DetailsPresenter.DetailsContext listener, boolean rewarded, AdUnit item, int index) {
        this.listener = listener;
        isRewarded = rewarded;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {

    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
    }

    @Override
    public void onRewardedVideoStarted(@NonNull MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull MaxAd ad) {
        if (isRewarded) {
            listener.selectUnit(item, index);
        } else {
            DetailsPresenter.openUnit(listener.presenter, item);
        }
        // Loading again after each completion keeps an ad ready for the next request, and this
        // runs on both branches.
        listener.presenter.rewardedAd.loadAd();
    }

    @Override
    public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
    }
}
