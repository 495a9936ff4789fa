package dd;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.MediaItem2;

/**
 * The AdMob interstitial before an episode of the player's list: shown once loaded; the episode
 * starts once it is dismissed, or at once when it cannot load or show.
 */
public final class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final StreamCountdownTimer.AdController holder;
    public final MediaItem2 item;

    public AdMobLoadCallback(StreamCountdownTimer.AdController holder, MediaItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                holder.startStream(item);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                holder.startStream(item);
            }
        });
        ad.show((Activity) holder.timer.context);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        holder.startStream(item);
    }
}
