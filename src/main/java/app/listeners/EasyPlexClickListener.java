/*
 * Plays one resolved quality of an anime source in the app when its row of the player chooser is
 * tapped, then closes the chooser. The constructor only stores what the click needs; onClick takes
 * the link at position and passes its URL, with the source, response and media, to
 * AnimeDetailsActivity.startStream.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.animes.AnimeSourceListener;

import java.util.ArrayList;

import app.model.MediaItem2;
import app.model.MediaResponse;
import models.AnimeSource;
import servers.ServerEntry;

/**
 * The in-app player row of the player chooser of an anime's quality list: plays the chosen
 * quality's link in the app.
 */
public final class EasyPlexClickListener implements View.OnClickListener {
    /**
     * Gives, through its holder, the activity that the stream is started from.
     */
    public final AnimeSourceListener listener;
    public final ArrayList<ServerEntry> links;
    public final int position;
    public final AnimeSource source;
    public final MediaResponse response;
    public final MediaItem2 media;
    public final Dialog dialog;

    public EasyPlexClickListener(AnimeSourceListener listener, ArrayList<ServerEntry> links, int position, AnimeSource source,
                                 MediaResponse response, MediaItem2 media, Dialog dialog) {
        this.listener = listener;
        this.links = links;
        this.position = position;
        this.source = source;
        this.response = response;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // position must be a valid index into links, or get throws IndexOutOfBoundsException
        // before the dialog is dismissed.
        AnimeDetailsActivity.startStream(listener.holder.activity, links.get(position).url, source, response, media);
        dialog.dismiss();
    }
}
