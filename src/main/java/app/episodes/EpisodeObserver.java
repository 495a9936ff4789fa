/*
 * Receives a fetched MediaItem2 for an episode dialog holder and sends it to direct play, the
 * streaming path, a rewarded ad, or a no-stream or premium-required dialog. The holder's adapter
 * supplies the context, the settings, the rewarded ad and the application context passed to
 * f0_2.c.
 */
package app.episodes;

import app.model.MediaItem2;
import app.util.DialogUtils;

/**
 * Decides how a fetched item plays. Completion and subscription are ignored; an error is shown.
 */
public final class EpisodeObserver implements io.reactivex.Observer {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;

    public EpisodeObserver(EpisodeDialogAdapter.EpisodeDialogHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onComplete() {

    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public final void onError(Throwable e) {
        android.widget.Toast.makeText(holder.adapter.context, "Error", android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Object object) {
        // The emitted object must be a MediaItem2, or the cast throws ClassCastException.
        MediaItem2 item = (MediaItem2) object;
        EpisodeDialogAdapter adapter = holder.adapter;

        // Playback mode 1 checks the item's videos and any other mode checks its servers. After
        // that, both branches apply the same access rules.
        if (adapter.config.getSettings().getPlaybackMode() == 1) {
            if (item.getVideos() == null || item.getVideos().isEmpty()) {
                DialogUtils.showNoStream(adapter.context);
            } else if (item.getPremium() == 1 && androidx.appcompat.app.f0_2.c(adapter.appContext) == 1) {
                // A loaded rewarded ad is shown, and play starts right away without waiting for
                // the reward, whose callback is empty.
                if (adapter.rewardedAd != null) adapter.rewardedAd.show((android.app.Activity) adapter.context, reward -> { });
                holder.playDirect(item);
            } else if (adapter.config.getSettings().getWatchAdsOption() == 1 && item.getPremium() != 1 && androidx.appcompat.app.f0_2.c(adapter.appContext) == 0) {
                EpisodeDialogAdapter.EpisodeDialogHolder.playStream(item, holder, "streaming");
            } else if (adapter.config.getSettings().getWatchAdsOption() != 0 || item.getPremium() != 0) {
                if (androidx.appcompat.app.f0_2.c(adapter.appContext) == 1 && item.getPremium() == 0) {
                    holder.playDirect(item);
                } else {
                    DialogUtils.showPremiumRequired(adapter.context);
                }
            } else {
                // Only watch-ads option 0 with premium 0 gets here.
                holder.playDirect(item);
            }
        } else if (item.getServers() == null || item.getServers().isEmpty()) {
            DialogUtils.showNoStream(adapter.context);
        } else if (item.getPremium() == 1 && androidx.appcompat.app.f0_2.c(adapter.appContext) == 1) {
            if (adapter.rewardedAd != null) adapter.rewardedAd.show((android.app.Activity) adapter.context, reward -> { });
            holder.playDirect(item);
        } else if (adapter.config.getSettings().getWatchAdsOption() == 1 && item.getPremium() != 1 && androidx.appcompat.app.f0_2.c(adapter.appContext) == 0) {
            EpisodeDialogAdapter.EpisodeDialogHolder.playStream(item, holder, "streaming");
        } else if (adapter.config.getSettings().getWatchAdsOption() != 0 || item.getPremium() != 0) {
            if (androidx.appcompat.app.f0_2.c(adapter.appContext) == 1 && item.getPremium() == 0) {
                holder.playDirect(item);
            } else {
                DialogUtils.showPremiumRequired(adapter.context);
            }
        } else {
            holder.playDirect(item);
        }
    }
}
