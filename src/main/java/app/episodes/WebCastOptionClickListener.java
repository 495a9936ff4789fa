/*
 * Click handler for the Web Video Caster button of an anime server's sheet. It sends the chosen
 * server's link, with the episode and the adapter's config, to Web Video Caster and then hides the
 * sheet.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import app.model.AdUnit;
import app.model.MediaItem2;
import utils.ActivityNavigator;

/**
 * Web Video Caster button of the player sheet an anime episode's server opens (kind 1); index is the server.
 */
public final class WebCastOptionClickListener implements View.OnClickListener {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final MediaItem2 movie;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public WebCastOptionClickListener(EpisodeDialogAdapter.EpisodeDialogHolder holder, MediaItem2 movie, int index, Dialog dialog, int kind) {
        this.holder = holder;
        this.movie = movie;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EpisodeDialogAdapter adapter = holder.adapter;
        // Always the first item of the first season, and index selects its creative, so the lists
        // must be non-empty and index in range.
        AdUnit episode = movie.getSeasons().get(0).getItems().get(0);
        ActivityNavigator.openInWebVideoCaster(adapter.context, episode.getCreatives().get(index).getLink(), episode, adapter.config);
        // hide rather than dismiss: the dialog object stays alive.
        dialog.hide();
    }
}
