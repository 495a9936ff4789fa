package app.ui.listeners2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;

import app.media.Episode;

/**
 * The Audience Network interstitial of the episode screen: shown once loaded, and the episode
 * plays when it is dismissed. A load error plays the episode at once.
 */
public final class FacebookAdListener implements InterstitialAdListener {
    public final EpisodeDetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final Episode episode;

    public FacebookAdListener(EpisodeDetailsActivity activity, InterstitialAd interstitialAd, Episode episode) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.episode = episode;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        interstitialAd.destroy();
        activity.playEpisode(episode);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        activity.playEpisode(episode);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
