/*
 * Shows an IronSource LevelPlay interstitial for a title picked in a player list, then plays it
 * through AdEnd.play. onAdReady shows the ad at the placement read from the owner's app config. A
 * load failure, a show failure or the close each play the title.
 */
package episodesplayer;

import app.model.MediaItem2;

/**
 * The IronSource interstitial of a player list: shown once ready; when it closes or fails, the title plays.
 */
public final class ListIronSourceInterstitialListener implements com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener {
    public final Object owner;
    public final MediaItem2 media;

    /**
     * The owner must be an AdLoader, because onAdReady casts it back to read the placement.
     * AdEnd.play then routes an AdLoader owner to its startPlayback.
     */
    public ListIronSourceInterstitialListener(dd.AdLoader owner, MediaItem2 media) {
        this.owner = owner;
        this.media = media;
    }

    public void onAdReady(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
        // The placement is read when the ad is shown, not when the listener is built.
        com.ironsource.mediationsdk.IronSource.showInterstitial(((dd.AdLoader) owner).appConfig.getSettings().getIronSourceInterstitialPlacement());
    }

    public void onAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError error) {
        AdEnd.play(owner, media);
    }

    public void onAdOpened(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
    }

    public void onAdShowSucceeded(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
    }

    public void onAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError error, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
        AdEnd.play(owner, media);
    }

    public void onAdClicked(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
    }

    /**
     * Only a closed ad plays the title after a successful show; opening and showing call nothing.
     */
    public void onAdClosed(com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {
        AdEnd.play(owner, media);
    }
}
