/*
 * Loads and plays a Vungle ad before an episode from the episode dialog, with one object acting as
 * both load and play callback. onAdLoad plays the loaded placement with a default AdConfig and
 * this as the play callback. The three-argument onAdEnd then calls playWithAds.
 */
package episodes;

import app.episodes.EpisodeDialogAdapter;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.model.MediaItem2;

/**
 * Vungle ad of the episode dialog: once loaded it is played, and when it ends the episode plays.
 */
public final class VungleAdListener implements LoadAdCallback, PlayAdCallback {
    public final MediaItem2 item;
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final String provider;

    public VungleAdListener(MediaItem2 item, EpisodeDialogAdapter.EpisodeDialogHolder holder, String provider) {
        this.item = item;
        this.holder = holder;
        this.provider = provider;
    }

    @Override
    public final void onAdLoad(String placementId) {
        // Reusing placementId from the load callback plays the ad that has just loaded.
        Vungle.playAd(placementId, new AdConfig(), this);
    }

    /**
     * Neither completed nor isCTAClicked is checked, so a finished or a quit ad both lead to
     * playback.
     */
    @Override
    public final void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        holder.playWithAds(item, provider);
    }

    /**
     * An error at load or play calls nothing further, so the episode does not play.
     */
    @Override
    public final void onError(String placementId, VungleException exception) {
    }

    @Override
    public final void creativeId(String creativeId) {
    }

    @Override
    public final void onAdStart(String placementId) {
    }

    /**
     * This single-argument end callback does nothing, so playback starts only from the
     * three-argument form and cannot start twice from both.
     */
    @Override
    public final void onAdEnd(String placementId) {
    }

    @Override
    public final void onAdClick(String placementId) {
    }

    @Override
    public final void onAdRewarded(String placementId) {
    }

    @Override
    public final void onAdLeftApplication(String placementId) {
    }

    @Override
    public final void onAdViewed(String placementId) {
    }
}
