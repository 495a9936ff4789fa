package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.episodes.EpisodeListAdapter;
import app.media.Episode;

/**
 * Kind 0: the send button of the home screen's suggestion form (as CodeButtonListener kind 0).
 * Kind 1: "watch an ad" in the subscribe dialog of a series' episode list; the episode plays once
 * the rewarded ad of the settings' network was watched.
 */
public final class WatchAdsListener implements View.OnClickListener {
    private final int kind;
    private final Object owner;
    private final Object payload;
    private final Dialog dialog;

    public WatchAdsListener(int kind, HomeFragment fragment, EditText input, Dialog dialog) {
        this.kind = kind;
        this.owner = fragment;
        this.payload = input;
        this.dialog = dialog;
    }

    public WatchAdsListener(int kind, EpisodeListAdapter.EpisodeViewHolder holder, Episode episode, Dialog dialog) {
        this.kind = kind;
        this.owner = holder;
        this.payload = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            new CodeButtonListener(owner, payload, dialog, 0).onClick(view);
            return;
        }
        EpisodeListAdapter.EpisodeViewHolder holder = (EpisodeListAdapter.EpisodeViewHolder) owner;
        Episode episode = (Episode) payload;
        app.listeners.RewardedPlayback.show((Activity) holder.adapter.context, holder.adapter.settingsManager, () -> holder.playEpisode(episode));
        dialog.dismiss();
    }
}
