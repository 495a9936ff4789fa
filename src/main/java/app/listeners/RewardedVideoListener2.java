/*
 * Rewarded video callbacks that start streaming the stored source for the stored anime through the
 * activity, but only when the video reports it has finished. Every other callback is empty,
 * including close, load failure and show failure, so those outcomes start nothing.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.jaltaria.ui.animes.AnimeDetailsActivity;

import models.AnimeSource;
import app.model.MediaItem2;

public final class RewardedVideoListener2 implements RewardedVideoCallbacks {
    public final AnimeDetailsActivity activity;
    public final AnimeSource source;
    public final MediaItem2 anime;

    public RewardedVideoListener2(AnimeSource source, MediaItem2 anime, AnimeDetailsActivity activity) {
        this.activity = activity;
        this.source = source;
        this.anime = anime;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String currency) {
        // The reward amount and currency are ignored. Reaching the finished callback is the only
        // condition for playback.
        this.activity.startStream(this.source, this.anime);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
