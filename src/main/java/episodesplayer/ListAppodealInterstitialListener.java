package episodesplayer;

import app.model.MediaItem2;

/**
 * The Appodeal interstitial of a player list: when it closes or fails, the title plays.
 */
public final class ListAppodealInterstitialListener implements com.appodeal.ads.InterstitialCallbacks {
    public final Object owner;
    public final MediaItem2 media;

    public ListAppodealInterstitialListener(Object owner, MediaItem2 media) {
        this.owner = owner;
        this.media = media;
    }

    public void onInterstitialLoaded(boolean isPrecache) {
    }

    public void onInterstitialFailedToLoad() {
        AdEnd.play(owner, media);
    }

    public void onInterstitialShown() {
    }

    public void onInterstitialShowFailed() {
        AdEnd.play(owner, media);
    }

    public void onInterstitialClicked() {
    }

    public void onInterstitialClosed() {
        AdEnd.play(owner, media);
    }

    public void onInterstitialExpired() {
    }
}
