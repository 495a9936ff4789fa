package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.jaltaria.ui.animes.AnimeDetailsActivity;

import app.model.MediaItem2;
import models.AnimeSource;

/**
 * The Appodeal rewarded video of the anime screen: the episode plays once the video finished.
 */
public final class AppodealRewardListener implements RewardedVideoCallbacks {
    public final AnimeSource source;
    public final MediaItem2 media;
    public final AnimeDetailsActivity activity;

    public AppodealRewardListener(AnimeSource source, MediaItem2 media, AnimeDetailsActivity activity) {
        this.source = source;
        this.media = media;
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        activity.startStream(source, media);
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
