package dd;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.AdUnit;

/**
 * The AdMob interstitial of the movies list: shown once loaded; the item plays once it is
 * dismissed, or at once when it cannot load or show.
 */
public final class AdmobLoadListener extends InterstitialAdLoadCallback {
    public final int position;
    public final Context context;
    public final AdUnit content;
    public final MoviesFragment.RewardedAdHolder holder;

    public AdmobLoadListener(int position, Context context, AdUnit content, MoviesFragment.RewardedAdHolder holder) {
        this.position = position;
        this.context = context;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                MovieAdPlayback.play(holder, content, position);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                MovieAdPlayback.play(holder, content, position);
            }
        });
        ad.show((Activity) context);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        MovieAdPlayback.play(holder, content, position);
    }
}
