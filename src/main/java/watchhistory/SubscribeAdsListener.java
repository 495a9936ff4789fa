package watchhistory;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.cast.ui.PlayerFragment;
import app.cast.ui.RewardedAdLoadCallback2;
import models.AnimeSource;

/**
 * "Watch an ad" in the cast player screen's subscribe dialog (kind 1): the title's servers open
 * once the AdMob rewarded ad the screen loaded (RewardedAdLoadCallback2) was watched, and the next ad is loaded.
 */
public final class SubscribeAdsListener implements View.OnClickListener {
    public final PlayerFragment.EpisodeHolder holder;
    public final AnimeSource source;
    public final Dialog dialog;
    public final int kind;

    public SubscribeAdsListener(PlayerFragment.EpisodeHolder holder, AnimeSource source, Dialog dialog, int kind) {
        this.holder = holder;
        this.source = source;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlayerFragment fragment = holder.outer;
        if (fragment.rewardedAd == null) {
            Toast.makeText(fragment.activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
        } else {
            fragment.rewardedAd.show(fragment.activity, reward -> holder.playEpisode(source));
            fragment.rewardedAd = null;
            RewardedAd.load(fragment.context, fragment.appConfig.getSettings().getRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback2(fragment.sourceSelector));
        }
        dialog.dismiss();
    }
}
