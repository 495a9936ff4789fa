package dd;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.model.AdUnit;

/**
 * The Audience Network interstitial of the movies list: shown once loaded; the item plays once it
 * is dismissed, or at once when it cannot load.
 */
public final class FacebookAdListener implements InterstitialAdListener {
    public final MoviesFragment.RewardedAdHolder holder;
    public final InterstitialAd interstitialAd;
    public final AdUnit content;
    public final int position;
    public final Context context;

    public FacebookAdListener(MoviesFragment.RewardedAdHolder holder, InterstitialAd interstitialAd, AdUnit content, int position, Context context) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.content = content;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        interstitialAd.destroy();
        MovieAdPlayback.play(holder, content, position);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        MovieAdPlayback.play(holder, content, position);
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
