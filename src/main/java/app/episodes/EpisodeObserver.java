package app.episodes;

import app.model.MediaItem2;
import app.util.DialogUtils;

/**
 * Decides how a fetched item plays. Completion, subscription and errors are all ignored.
 */
public final class EpisodeObserver implements fj.j_2 {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;

    public EpisodeObserver(EpisodeDialogAdapter.EpisodeDialogHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onComplete() {

    }

    @Override
    public final void a(gj.b_2 disposable) {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public void b(Object object) {
        MediaItem2 item = (MediaItem2) object;
        EpisodeDialogAdapter adapter = holder.adapter;

        // Mode 1 needs episodes and any other mode needs servers. Both branches then apply the
        // same access rules.
        if (adapter.settingsProvider.settings().getPlaybackMode() == 1) {
            if (item.getEpisodes() == null || item.getEpisodes().isEmpty()) {
                DialogUtils.showNoSources(adapter.context);
            } else if (item.getAccessLevel() == 1 && androidx.appcompat.app.f0_2.c(adapter.appContext) == 1) {
                adapter.rewardedAd.show();
                holder.playDirect(item);
            } else if (adapter.settingsProvider.settings().getStreamingMode() == 1 && item.getAccessLevel() != 1 && androidx.appcompat.app.f0_2.c(adapter.appContext) == 0) {
                EpisodeDialogAdapter.EpisodeDialogHolder.playStream(item, holder, "streaming");
            } else if (adapter.settingsProvider.settings().getStreamingMode() != 0 || item.getAccessLevel() != 0) {
                if (androidx.appcompat.app.f0_2.c(adapter.appContext) == 1 && item.getAccessLevel() == 0) {
                    holder.playDirect(item);
                } else {
                    DialogUtils.showAccessDenied(adapter.context);
                }
            } else {
                holder.playDirect(item);
            }
        } else if (item.getServers() == null || item.getServers().isEmpty()) {
            DialogUtils.showNoSources(adapter.context);
        } else if (item.getAccessLevel() == 1 && androidx.appcompat.app.f0_2.c(adapter.appContext) == 1) {
            adapter.rewardedAd.show();
            holder.playDirect(item);
        } else if (adapter.settingsProvider.settings().getStreamingMode() == 1 && item.getAccessLevel() != 1 && androidx.appcompat.app.f0_2.c(adapter.appContext) == 0) {
            EpisodeDialogAdapter.EpisodeDialogHolder.playStream(item, holder, "streaming");
        } else if (adapter.settingsProvider.settings().getStreamingMode() != 0 || item.getAccessLevel() != 0) {
            if (androidx.appcompat.app.f0_2.c(adapter.appContext) == 1 && item.getAccessLevel() == 0) {
                holder.playDirect(item);
            } else {
                DialogUtils.showAccessDenied(adapter.context);
            }
        } else {
            holder.playDirect(item);
        }
    }
}
