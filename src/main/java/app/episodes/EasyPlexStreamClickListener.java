/*
 * Plays one link that was found for a live stream in the in-app player. The entry at which
 * supplies both the URL and its label. Playback is started through the holder kept by the
 * ServerFetchState that produced the list, and the sheet is hidden afterwards.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.model.MediaItem2;
import servers.ServerEntry;

/**
 * In-app player button of the player sheet a live stream's link opens.
 */
public final class EasyPlexStreamClickListener implements View.OnClickListener {
    public final EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState parent;
    public final MediaItem2 movie;
    public final ArrayList<ServerEntry> items;
    public final int which;
    public final int mediaType;
    public final Dialog dialog;

    public EasyPlexStreamClickListener(EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState parent, MediaItem2 movie,
                                       ArrayList<ServerEntry> items, int which, int mediaType, Dialog dialog) {
        this.parent = parent;
        this.movie = movie;
        this.items = items;
        this.which = which;
        this.mediaType = mediaType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // which indexes the same list whose labels were shown, so it must be within items' size.
        ServerEntry entry = items.get(which);
        // mediaType is passed on unchanged as the type argument of the media key; the label names
        // the server or quality.
        EpisodeDialogAdapter.EpisodeDialogHolder.playStream(parent.holder, movie, entry.url, entry.label, mediaType);
        dialog.hide();
    }
}
