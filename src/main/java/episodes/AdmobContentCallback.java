package episodes;

import app.episodes.EpisodeDialogAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob rewarded ad of the episode dialog: a shown ad is used up, so the dialog drops it and loads the next.
 */
public final class AdmobContentCallback extends FullScreenContentCallback {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;

    public AdmobContentCallback(EpisodeDialogAdapter.EpisodeDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        holder.adapter.rewardedAd = null;
        holder.adapter.loadRewardedAd();
    }
}
