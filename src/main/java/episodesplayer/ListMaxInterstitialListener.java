/*
 * Plays a title picked in a player list after an AppLovin MAX interstitial, through AdEnd.play.
 * Hidden, failed-to-load and failed-to-display each lead to playback. onAdLoaded does not show the
 * ad here.
 */
package episodesplayer;

import app.model.MediaItem2;

/**
 * The AppLovin MAX interstitial of a player list: when it is hidden or fails, the title plays.
 */
public final class ListMaxInterstitialListener implements com.applovin.mediation.MaxAdListener {
    public final Object owner;
    public final MediaItem2 media;

    public ListMaxInterstitialListener(Object owner, MediaItem2 media) {
        this.owner = owner;
        this.media = media;
    }

    public void onAdLoaded(com.applovin.mediation.MaxAd ad) {
    }

    public void onAdDisplayed(com.applovin.mediation.MaxAd ad) {
    }

    /**
     * Fires when the user closes a shown ad, which is the usual path to playback.
     */
    public void onAdHidden(com.applovin.mediation.MaxAd ad) {
        AdEnd.play(owner, media);
    }

    public void onAdClicked(com.applovin.mediation.MaxAd ad) {
    }

    public void onAdLoadFailed(String adUnitId, com.applovin.mediation.MaxError error) {
        AdEnd.play(owner, media);
    }

    public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError error) {
        AdEnd.play(owner, media);
    }
}
