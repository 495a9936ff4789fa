/*
 * Rewarded-video callbacks for the episode screen. Only a finished video acts, by playing the
 * episode this listener was built with; load, show, close, click and expiry events do nothing.
 */
package app.ui.listeners2;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;

import app.media.Episode;

/**
 * The Appodeal rewarded video of the episode screen: the episode plays once the video finished.
 */
public final class AppodealEpisodeRewardListener implements RewardedVideoCallbacks {
    public final EpisodeDetailsActivity activity;
    public final Episode episode;

    public AppodealEpisodeRewardListener(EpisodeDetailsActivity activity, Episode episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        // The reward amount and currency are ignored, so any finished video plays the episode.
        activity.playEpisode(episode);
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    /**
     * Closing the video does not play the episode, even when finished is true; only
     * onRewardedVideoFinished does that.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
