package streamingads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.model.MediaItem2;

/**
 * The AppLovin rewarded video of the live channel screen: the channel plays once the user is
 * rewarded, and the next ad is loaded when this one is hidden.
 */
public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final StreamingetailsActivity activity;
    public final MediaItem2 channel;

    public MaxRewardedListener(StreamingetailsActivity activity, MediaItem2 channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        ChannelPlayback.play(activity, channel);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        activity.maxRewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
