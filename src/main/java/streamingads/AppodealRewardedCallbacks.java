/*
 * Plays the channel through ChannelPlayback only when Appodeal reports the rewarded video
 * finished. Every other callback is empty, so a load failure, a show failure or an expired ad
 * starts no playback.
 */
package streamingads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.model.MediaItem2;

/**
 * The Appodeal rewarded video of the live channel screen: the channel plays once it finished.
 */
public final class AppodealRewardedCallbacks implements RewardedVideoCallbacks {
    public final StreamingetailsActivity activity;
    public final MediaItem2 channel;

    public AppodealRewardedCallbacks(StreamingetailsActivity activity, MediaItem2 channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        // ChannelPlayback shows the no-stream dialog when the channel has no videos; otherwise it
        // plays the first link.
        ChannelPlayback.play(activity, channel);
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
     * Closing does not play the channel even when finished is true; playback depends only on
     * onRewardedVideoFinished.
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
