package episodesplayer;

import app.model.MediaItem2;

/**
 * The AdMob interstitial of a player list: shown once loaded; when it closes or fails to load, the title plays.
 */
public final class ListAdMobLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final Object owner;
    public final MediaItem2 media;

    public ListAdMobLoadCallback(PlayerEpisodeListAdapter owner, MediaItem2 media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        ad.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AdEnd.play(owner, media);
            }
        });
        ad.show((android.app.Activity) ((PlayerEpisodeListAdapter) owner).context);
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        AdEnd.play(owner, media);
    }
}
