/*
 * Listens to an IronSource LevelPlay rewarded video for an episode from the episode dialog. Only
 * onAdRewarded acts: it passes the stored item and provider to the holder's playWithAds. Every
 * other callback does nothing, so a close without a reward or a failed show leaves the episode
 * unplayed.
 */
package episodes;

import app.episodes.EpisodeDialogAdapter;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.model.MediaItem2;

/**
 * IronSource rewarded video of the episode dialog: the reward plays the episode.
 */
public final class IronSourceAdListener implements LevelPlayRewardedVideoListener {
    public final MediaItem2 item;
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final String provider;

    public IronSourceAdListener(MediaItem2 item, EpisodeDialogAdapter.EpisodeDialogHolder holder, String provider) {
        this.item = item;
        this.holder = holder;
        this.provider = provider;
    }

    /**
     * Playback hangs on the reward, not on the close, so an ad the user quits early starts
     * nothing.
     */
    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        holder.playWithAds(item, provider);
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    /**
     * A failed show brings no reward, so nothing plays and no message is shown.
     */
    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }
}
