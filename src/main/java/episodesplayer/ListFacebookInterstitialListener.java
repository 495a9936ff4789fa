package episodesplayer;

import app.model.MediaItem2;

/**
 * The Audience Network interstitial of a player list: shown once loaded; when it closes or fails, the title plays.
 */
public final class ListFacebookInterstitialListener implements com.facebook.ads.InterstitialAdListener {
    public final Object owner;
    public final MediaItem2 media;
    public final com.facebook.ads.InterstitialAd interstitialAd;

    public ListFacebookInterstitialListener(Object owner, com.facebook.ads.InterstitialAd interstitialAd, MediaItem2 media) {
        this.owner = owner;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
    }

    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        AdEnd.play(owner, media);
    }

    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        AdEnd.play(owner, media);
    }

    public void onAdLoaded(com.facebook.ads.Ad ad) {
        interstitialAd.show();
    }

    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
