/*
 * Plays a title picked in the up-next list or a player list after a Vungle ad, through AdEnd.play.
 * Only the single-argument onAdEnd and onError lead to playback.
 */
package episodesplayer;

import app.model.MediaItem2;

/**
 * The Vungle interstitial of the up-next list or a player list: when it ends or fails, the title
 * plays.
 */
public final class VunglePlayCallback implements com.vungle.warren.PlayAdCallback {
    public final Object owner;
    public final MediaItem2 media;

    public VunglePlayCallback(Object owner, MediaItem2 media) {
        this.owner = owner;
        this.media = media;
    }

    public void creativeId(String creativeId) {
    }

    public void onAdStart(String placementId) {
    }

    /**
     * This three-argument end callback does nothing. The title starts from the single-argument end
     * callback or an error, so it never starts from both ends.
     */
    public void onAdEnd(String placementId, boolean completed, boolean isCtaClicked) {
    }

    public void onAdEnd(String placementId) {
        AdEnd.play(owner, media);
    }

    public void onAdClick(String placementId) {
    }

    public void onAdRewarded(String placementId) {
    }

    public void onAdLeftApplication(String placementId) {
    }

    /**
     * A failed ad still plays the title.
     */
    public void onError(String placementId, com.vungle.warren.error.VungleException exception) {
        AdEnd.play(owner, media);
    }

    public void onAdViewed(String placementId) {
    }
}
