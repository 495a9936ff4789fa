/*
 * Opens one extracted episode link in Web Video Caster. onClick reads the url of the entry at
 * which and passes it, with the episode and the owning EpisodeAdapter's context and config, to
 * ActivityNavigator.openInWebVideoCaster. It then hides the player sheet's dialog.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.media.Episode;
import servers.ServerEntry;
import utils.ActivityNavigator;

/**
 * Web Video Caster button of the player sheet an episode quality opens (kind 1).
 */
public final class EpisodeWebCastClickListener implements View.OnClickListener {
    public final int which;
    public final int kind;
    public final Dialog dialog;
    public final QualitySelectionCallback owner;
    public final Episode episode;
    public final ArrayList<ServerEntry> links;

    public EpisodeWebCastClickListener(int which, int kind, Dialog dialog, QualitySelectionCallback owner, Episode episode, ArrayList<ServerEntry> links) {
        this.which = which;
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.episode = episode;
        this.links = links;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter adapter = owner.holder.adapter;
        ActivityNavigator.openInWebVideoCaster(adapter.context, links.get(which).url, episode, adapter.config);
        // The dialog is hidden only after the launch call returns, so an exception from the lookup
        // or the launch leaves it showing.
        dialog.hide();
    }
}
