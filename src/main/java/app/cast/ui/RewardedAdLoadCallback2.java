/*
 * Keeps the outcome of a rewarded ad load on the owning selector's fragment. A loaded ad is stored
 * in the rewardedAd field, and a failed load sets that field to null.
 */
package app.cast.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadCallback2 extends RewardedAdLoadCallback {
    public final PlayerFragment.SourceSelector owner;

    public RewardedAdLoadCallback2(PlayerFragment.SourceSelector sourceSelector) {
        this.owner = sourceSelector;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError error) {
        PlayerFragment playerFragment = this.owner.fragment;
        // Clears the fragment's ad on failure so no earlier ad is kept.
        playerFragment.rewardedAd = null;
        playerFragment.getClass();
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // The latest loaded ad overwrites any earlier one held by the fragment.
        this.owner.fragment.rewardedAd = rewardedAd;
    }
}
