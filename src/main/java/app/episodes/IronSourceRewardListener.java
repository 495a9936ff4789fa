/*
 * Relays an IronSource rewarded-video event to an episode row. It holds the row's view holder and
 * the episode, and it hands that episode to the holder's onRewardGranted only when the placement
 * reports a reward. Every other callback does nothing.
 */
package app.episodes;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.media.Episode;

public final class IronSourceRewardListener implements RewardedVideoListener {
    public final Episode item;
    public final EpisodeListAdapter.EpisodeViewHolder owner;

    public IronSourceRewardListener(EpisodeListAdapter.EpisodeViewHolder owner, Episode item) {
        this.owner = owner;
        this.item = item;
    }


    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        // Called for the rewarded placement; start, end, open and close do not grant anything.
        owner.onRewardGranted(this.item);
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean available) {
    }
}
