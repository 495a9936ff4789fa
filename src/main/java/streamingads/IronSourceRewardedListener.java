/*
 * Plays the channel through ChannelPlayback when ironSource grants the reward. Every other
 * callback of the listener is empty, so an unavailable ad, a show failure or a closed ad starts no
 * playback. This code does not rely on any order between onAdRewarded and onAdClosed.
 */
package streamingads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.model.MediaItem2;

/**
 * The ironSource rewarded video of the live channel screen: the channel plays once the reward is
 * granted.
 */
public final class IronSourceRewardedListener implements LevelPlayRewardedVideoListener {
    public final StreamingetailsActivity activity;
    public final MediaItem2 channel;

    public IronSourceRewardedListener(StreamingetailsActivity activity, MediaItem2 channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The placement and ad info are not read; any reward starts the channel's first link, or
        // the no-stream dialog when it has none.
        ChannelPlayback.play(activity, channel);
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    /**
     * Closing the ad plays nothing by itself, so a user who closes it before the reward gets no
     * stream.
     */
    @Override
    public void onAdClosed(AdInfo adInfo) {
    }

    /**
     * A failed show leaves the channel unplayed, and no retry is made here.
     */
    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }
}
