/*
 * Sends the quality at position in links to VLC through AppUtils.playWith, titled with the episode
 * name and using the context reached through owner.holder.adapter, then closes the chooser dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.QualitySelectionCallback;
import app.media.Episode;
import app.util.AppUtils;
import servers.ServerEntry;

/**
 * The VLC row of an episode row's quality chooser (kind 3): plays the chosen quality in VLC.
 */
public final class StreamPlayerClickListener implements View.OnClickListener {
    public final QualitySelectionCallback owner;
    public final ArrayList<ServerEntry> links;
    public final int position;
    public final Episode episode;
    public final Dialog dialog;
    public final int kind;

    public StreamPlayerClickListener(QualitySelectionCallback owner, ArrayList<ServerEntry> links, int position, Episode episode, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // position must be a valid index into links; otherwise get throws
        // IndexOutOfBoundsException and the dialog stays open.
        AppUtils.playWith(owner.holder.adapter.context, AppUtils.VLC, links.get(position).url, episode.getEpisodeName());
        // Closing comes after the hand-off, so a throw in playWith leaves the chooser up.
        dialog.dismiss();
    }
}
