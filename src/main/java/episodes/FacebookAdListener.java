/*
 * Drives an Audience Network interstitial shown before an episode from the episode dialog plays.
 * The SDK calls onAdLoaded, which shows the ad. It then calls onInterstitialDismissed, which hands
 * the stored item and provider to the holder's playWithAds.
 */
package episodes;

import app.episodes.EpisodeDialogAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.model.MediaItem2;

/**
 * Facebook interstitial of the episode dialog: once loaded it is shown, and when it is dismissed
 * the episode plays.
 */
public final class FacebookAdListener implements InterstitialAdListener {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final InterstitialAd interstitialAd;
    /**
     * Passed unchanged to playWithAds and not read here.
     */
    public final String provider;
    public final MediaItem2 item;

    public FacebookAdListener(EpisodeDialogAdapter.EpisodeDialogHolder holder, InterstitialAd interstitialAd, String provider, MediaItem2 item) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.provider = provider;
        this.item = item;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        holder.playWithAds(item, provider);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    /**
     * A failed load or show calls nothing further, so the episode plays only after a shown ad is
     * dismissed.
     */
    @Override
    public final void onError(Ad ad, AdError error) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
