package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.episodes.EpisodeDialogAdapter;
import app.model.MediaItem2;
import app.util.AppUtils;

/**
 * The VLC row of the episode dialog's player chooser for an anime (kind 1): plays the server at
 * position of the title's first episode in VLC.
 */
public final class PlayerOptionClickListener implements View.OnClickListener {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final MediaItem2 media;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public PlayerOptionClickListener(EpisodeDialogAdapter.EpisodeDialogHolder holder, MediaItem2 media, int position, Dialog dialog, int kind) {
        this.holder = holder;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playWith(holder.adapter.context, AppUtils.VLC, media.getSeasons().get(0).getItems().get(0).getCreatives().get(position).getLink(), media.getTitle());
        dialog.dismiss();
    }
}
