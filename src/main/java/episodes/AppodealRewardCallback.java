/*
 * Holds the episode and provider until Appodeal reports a finished rewarded video, then hands both
 * to the holder's playWithAds. The other callbacks do nothing, so a video that fails, expires or
 * closes unfinished never starts the episode from here.
 */
package episodes;

import app.episodes.EpisodeDialogAdapter;
import com.appodeal.ads.RewardedVideoCallbacks;

import app.model.MediaItem2;

/**
 * Appodeal rewarded video of the episode dialog: a finished video plays the episode.
 */
public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    public final MediaItem2 item;
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final String provider;

    public AppodealRewardCallback(MediaItem2 item, EpisodeDialogAdapter.EpisodeDialogHolder holder, String provider) {
        this.item = item;
        this.holder = holder;
        this.provider = provider;
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String currency) {
        // The amount and currency of the reward are not read.
        holder.playWithAds(item, provider);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    /**
     * Closing without finishing leaves the episode unplayed; playback hangs on
     * onRewardedVideoFinished alone.
     */
    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoClicked() {
    }
}
