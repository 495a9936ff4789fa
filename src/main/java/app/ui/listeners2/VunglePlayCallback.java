/*
 * Play callback for a Vungle rewarded ad on the episode screen. Only onAdRewarded acts, starting
 * the held episode. Start, end, click, view and error events do nothing.
 */
package app.ui.listeners2;

import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.media.Episode;

/**
 * The Vungle rewarded video of the episode screen: the episode plays once the reward is granted.
 */
public final class VunglePlayCallback implements PlayAdCallback {
    public final EpisodeDetailsActivity activity;
    public final Episode episode;

    public VunglePlayCallback(EpisodeDetailsActivity activity, Episode episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onAdRewarded(String placementId) {
        // Neither onAdEnd nor onError starts playback. An ad that ends without a reward, or fails,
        // leaves the episode unplayed.
        activity.playEpisode(episode);
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
