/*
 * Opens one extracted episode link in MX Player. onClick takes the entry at which from links and
 * passes its url, the episode and the owning EpisodeAdapter's config to
 * ActivityNavigator.openInMxPlayer, then hides the player sheet.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.media.Episode;
import servers.ServerEntry;
import utils.ActivityNavigator;

/**
 * MX Player button of the player sheet an episode quality opens (kind 2).
 */
public final class EpisodeMxPlayerClickListener implements View.OnClickListener {
    public final QualitySelectionCallback owner;
    public final ArrayList<ServerEntry> links;
    public final int which;
    public final Episode episode;
    public final Dialog dialog;
    public final int kind;

    public EpisodeMxPlayerClickListener(QualitySelectionCallback owner, ArrayList<ServerEntry> links, int which, Episode episode, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.which = which;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter adapter = owner.holder.adapter;
        // which indexes links, so a value outside its range throws here and the dialog is not
        // hidden.
        ActivityNavigator.openInMxPlayer(adapter.context, links.get(which).url, episode, adapter.config);
        dialog.hide();
    }
}
