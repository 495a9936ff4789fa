package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import servers.ServerEntry;
import models.AnimeSource;
import app.model.MediaItem2;

import java.util.ArrayList;

/**
 * Plays the chosen quality link in-app for a given episode. index is the episode position, and
 * linkIndex is the link row in links.
 */
public final class EmbedClickListener implements View.OnClickListener {
    public final QualityChoiceCallback owner;
    public final MediaItem2 movie;
    public final int index;
    public final AnimeSource source;
    public final ArrayList links;
    public final int linkIndex;
    public final Dialog dialog;

    public EmbedClickListener(QualityChoiceCallback qualityChoiceCallback, MediaItem2 mediaItem2, int index, AnimeSource animeSource, ArrayList arrayList, int linkIndex, Dialog dialog) {
        this.owner = qualityChoiceCallback;
        this.movie = mediaItem2;
        this.index = index;
        this.source = animeSource;
        this.links = arrayList;
        this.linkIndex = linkIndex;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerFragment.SourceSelector sourceSelector = this.owner.owner.selector;
        PlayerFragment.SourceSelector.playLink(sourceSelector, this.movie, this.index, this.source, ((ServerEntry) this.links.get(this.linkIndex)).url);
        // The sheet is dismissed only after playback has been started.
        this.dialog.dismiss();
    }
}
