/*
 * Relays an AppLovin MAX rewarded-ad event to an episode row. It keeps the row's view holder and
 * the episode, and when the rewarded video completes it passes that episode to the holder's
 * onRewardGranted; every other callback does nothing.
 */
package app.episodes;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.media.Episode;

public final class AppLovinRewardListener implements MaxRewardedAdListener {
    public final Episode item;
    public final EpisodeListAdapter.EpisodeViewHolder owner;

    public AppLovinRewardListener(EpisodeListAdapter.EpisodeViewHolder owner, Episode item) {
        this.owner = owner;
        this.item = item;
    }


    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        // The reward is granted here, on video completion, and not in onUserRewarded, which stays
        // empty.
        owner.onRewardGranted(this.item);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }
}
