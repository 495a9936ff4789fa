/*
 * Keeps the outcome of a rewarded-ad load on the anime details activity, so the activity's
 * rewardedAd field always reflects the latest load attempt.
 */
package app.listeners;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AnimeRewardedAdCallback extends RewardedAdLoadCallback {
    /**
     * Both callbacks overwrite this activity's field, so a later load replaces any earlier ad.
     */
    public final AnimeDetailsActivity activity;

    public AnimeRewardedAdCallback(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // After a failed load the activity's rewardedAd is null; onAdLoaded stores the loaded ad.
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        this.activity.rewardedAd = rewardedAd;
    }
}
