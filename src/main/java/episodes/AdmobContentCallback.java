package episodes;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob rewarded ad of the episode dialog: a shown ad is used up, so the dialog drops it.
 */
public final class AdmobContentCallback extends FullScreenContentCallback {
    public final EpisodeAdapter.EpisodeDialogHolder holder;

    public AdmobContentCallback(EpisodeAdapter.EpisodeDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        holder.outer.rewardedAd = null;
    }
}
