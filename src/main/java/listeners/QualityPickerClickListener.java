/*
 * Turns a tap in an anime episode's quality dialog into playback. The link list the listener holds
 * must match, row for row, the entries the dialog shows.
 */
package listeners;

import android.content.DialogInterface;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.animes.AnimeQualityListener;

import java.util.ArrayList;

import app.model.MediaItem2;
import app.model.MediaResponse;
import models.AnimeSource;
import servers.ServerEntry;

/**
 * The quality picker of an anime episode: the picked link plays.
 */
public final class QualityPickerClickListener implements DialogInterface.OnClickListener {
    public final AnimeQualityListener owner;
    /**
     * Must be in the same order as the dialog's rows, because the row index picks the link.
     */
    public final ArrayList<ServerEntry> links;
    public final AnimeSource source;
    public final MediaResponse response;
    public final MediaItem2 item;

    public QualityPickerClickListener(AnimeQualityListener owner, ArrayList<ServerEntry> links, AnimeSource source,
                                      MediaResponse response, MediaItem2 item) {
        this.owner = owner;
        this.links = links;
        this.source = source;
        this.response = response;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so picking row 2 plays links.get(2).url. The stream
        // starts from the activity held by the owner's holder, with this listener's source,
        // response and item.
        AnimeDetailsActivity.startStream(owner.holder.activity, links.get(which).url, source, response, item);
        dialog.dismiss();
    }
}
