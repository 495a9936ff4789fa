/*
 * Plays an episode's first extracted link in the app's own player and then hides the sheet. The
 * selector is reached through owner.owner, and playLink receives the movie, the episode position
 * and the source along with that URL.
 */
package streaming;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.cast.ui.PlayerFragment;
import app.cast.ui.QualityChoiceCallback;
import app.model.MediaItem2;
import models.AnimeSource;
import servers.ServerEntry;

/**
 * In-app player button of the player sheet the cast player screen opens for an episode's first
 * quality; position is the episode.
 */
public final class ChoiceClickListener2 implements View.OnClickListener {
    public final QualityChoiceCallback owner;
    public final MediaItem2 movie;
    public final int position;
    public final AnimeSource source;
    public final ArrayList<ServerEntry> links;
    public final Dialog dialog;

    public ChoiceClickListener2(QualityChoiceCallback owner, MediaItem2 movie, int position, AnimeSource source, ArrayList<ServerEntry> links, Dialog dialog) {
        this.owner = owner;
        this.movie = movie;
        this.position = position;
        this.source = source;
        this.links = links;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Always takes element 0, so links must hold at least one entry; an empty list throws and
        // the dialog stays visible.
        PlayerFragment.SourceSelector.playLink(owner.owner.selector, movie, position, source, links.get(0).url);
        dialog.hide();
    }
}
