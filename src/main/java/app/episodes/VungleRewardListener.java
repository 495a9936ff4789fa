/*
 * Grants an episode row its reward whenever a Vungle ad ends, then asks Vungle to load the next ad
 * for the reward placement named in the adapter's settings. The holder and the episode are fixed
 * at construction, and every other callback is empty.
 */
package app.episodes;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.media.Episode;

/**
 * Grants the reward when the Vungle ad ends, then loads the next ad.
 */
public final class VungleRewardListener implements PlayAdCallback {
    public final Episode item;
    public final EpisodeListAdapter.EpisodeViewHolder owner;

    public VungleRewardListener(EpisodeListAdapter.EpisodeViewHolder owner, Episode item) {
        this.owner = owner;
        this.item  = item;
    }

    @Override
    public final void onAdEnd(String placementID, boolean wasSuccessfulView, boolean shouldDownload) {
        // The reward is granted whether or not wasSuccessfulView is true.
        owner.onRewardGranted(item);

        // Load the next ad for the configured placement
        Vungle.loadAd(owner.adapter.settingsManager.getSettings().getVungleRewardPlacementName(),
                new VungleAdLoadCallback());
    }

    @Override
    public final void onError(String placementID, VungleException exception) {
    }

    @Override public final void onAdRewarded(String placementID) {}
    @Override public final void onAdStart(String placementID) {}
    /**
     * This one-argument end callback does nothing; only the three-argument form grants the reward.
     */
    @Override public final void onAdEnd(String placementID) {}
    @Override public final void onAdViewed(String placementID) {}
    @Override public final void onAdLeftApplication(String placementID) {}
    @Override public final void onAdClick(String placementID) {}
    @Override public final void creativeId(String creativeId) {}
}
