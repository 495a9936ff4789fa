/*
 * Click handler for the MX Player button of a live stream link's sheet. It reaches the adapter
 * through the fetch state's holder, opens the chosen link's url in MX Player together with movie
 * and the adapter's config, then hides the sheet.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.model.MediaItem2;
import servers.ServerEntry;
import utils.ActivityNavigator;

/**
 * MX Player button of the player sheet a live stream's link opens (kind 0).
 */
public final class StreamMxPlayerClickListener implements View.OnClickListener {
    public final EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState parent;
    public final ArrayList<ServerEntry> items;
    public final int which;
    public final MediaItem2 movie;
    public final int mediaType;
    public final Dialog dialog;
    public final int kind;

    public StreamMxPlayerClickListener(EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState parent, ArrayList<ServerEntry> items,
                                     int which, MediaItem2 movie, int mediaType, Dialog dialog, int kind) {
        this.parent = parent;
        this.items = items;
        this.which = which;
        this.movie = movie;
        this.mediaType = mediaType;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EpisodeDialogAdapter adapter = parent.holder.adapter;
        // which is a position in items and must be in range; for example which = 2 plays the url
        // of the third entry.
        ActivityNavigator.openInMxPlayer(adapter.context, items.get(which).url, movie, adapter.config);
        // hide keeps the dialog instance instead of dismissing it.
        dialog.hide();
    }
}
