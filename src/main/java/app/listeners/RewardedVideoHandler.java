/*
 * Responds to Appodeal rewarded-video events for a media item. Only a finished video does
 * anything: the rewarded flag chooses between the holder's onRewardedStream and
 * SeasonEpisodesAdapter.onRewardedMedia.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import app.model.AdUnit;

public final class RewardedVideoHandler implements RewardedVideoCallbacks {
    public final SeasonEpisodesAdapter.DetailsHolder listener;
    public final boolean rewarded;
    public final AdUnit media;
    public final int position;

    public RewardedVideoHandler(SeasonEpisodesAdapter.DetailsHolder listener, boolean rewarded, AdUnit media, int position) {
        this.listener = listener;
        this.rewarded = rewarded;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onRewardedVideoLoaded(boolean report) {}

    @Override
    public void onRewardedVideoFailedToLoad() {}

    @Override
    public void onRewardedVideoShown() {}

    @Override
    public void onRewardedVideoShowFailed() {}

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        // The reward amount and currency are ignored; only the constructor's rewarded flag picks
        // the action, and position is used only on the stream path.
        if(rewarded) listener.onRewardedStream(media, position);
        else SeasonEpisodesAdapter.onRewardedMedia(listener.outer, media);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {}

    @Override
    public void onRewardedVideoExpired() {}

    @Override
    public void onRewardedVideoClicked() {}
}
