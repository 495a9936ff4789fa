package watchhistory;

import android.app.Dialog;
import android.view.View;

import app.cast.ui.PlayerFragment;
import app.listeners.RewardedPlayback;
import models.AnimeSource;

/**
 * "Watch an ad" in the cast player screen's subscribe dialog (kind 1): the title's servers open
 * once the rewarded ad of the settings' network was watched.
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
        RewardedPlayback.show(fragment.activity, fragment.appConfig, () -> holder.playEpisode(source));
        dialog.dismiss();
    }
}
