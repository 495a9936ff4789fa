/*
 * Listens to ironSource rewarded-video events for one episode. Only the reward event acts: it
 * starts the held episode through the EpisodeDetailsActivity. All other events, including open,
 * close and show failure, do nothing here.
 */
package app.ui.listeners2;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;

import app.media.Episode;

/**
 * The ironSource rewarded video of the episode screen: the episode plays once the reward is
 * granted.
 */
public final class IronSourceRewardListener implements RewardedVideoListener {
    public final EpisodeDetailsActivity activity;
    public final Episode episode;

    public IronSourceRewardListener(EpisodeDetailsActivity activity, Episode episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // Playback starts when the reward is granted, not when the video closes. A video closed
        // without a reward plays nothing.
        activity.playEpisode(episode);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    /**
     * If the video fails to show, this listener does nothing, so the episode does not start from
     * here.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
