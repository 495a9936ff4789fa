/*
 * Click handler that sends the episode's own link to Web Video Caster, using the row adapter's
 * context and config, and then hides the sheet.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import app.media.Episode;
import utils.ActivityNavigator;

/**
 * Web Video Caster button of an episode row's player sheet (kind 0).
 */
public final class WebCastListener implements View.OnClickListener {
    public final int kind;
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode episode;
    public final Dialog dialog;

    public WebCastListener(int kind, EpisodeAdapter.EpisodeViewHolder holder, Episode episode, Dialog dialog) {
        this.kind = kind;
        this.holder = holder;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter adapter = holder.adapter;
        // The link comes straight from the episode, without going through a quality choice.
        ActivityNavigator.openInWebVideoCaster(adapter.context, episode.getLink(), episode, adapter.config);
        // hide keeps the dialog for reuse, unlike dismiss.
        dialog.hide();
    }
}
