package app.ui.listeners2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;

/**
 * The AdMob rewarded ad of the episode screen is used once: when it closes the screen loads the
 * next one, and when it cannot show the screen forgets it (the reward itself plays the episode).
 */
public final class AdmobContentCallback extends FullScreenContentCallback {
    public final EpisodeDetailsActivity activity;

    public AdmobContentCallback(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.rewardedAd = null;
    }
}
