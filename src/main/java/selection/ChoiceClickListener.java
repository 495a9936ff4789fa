package selection;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.cast.ui.PlayerFragment;
import app.cast.ui.SessionQualityChoiceCallback;
import app.model.MediaItem2;
import models.AnimeSource;
import servers.ServerEntry;

/**
 * In-app player button of the player sheet a quality of the cast player screen opens; index is
 * the quality, and the episode position is 0.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final SessionQualityChoiceCallback owner;
    public final MediaItem2 movie;
    public final AnimeSource source;
    public final ArrayList<ServerEntry> links;
    public final int index;
    public final Dialog dialog;

    public ChoiceClickListener(SessionQualityChoiceCallback owner, MediaItem2 movie, AnimeSource source, ArrayList<ServerEntry> links, int index, Dialog dialog) {
        this.owner = owner;
        this.movie = movie;
        this.source = source;
        this.links = links;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment.SourceSelector.playLink(owner.owner.selector, movie, 0, source, links.get(index).url);
        dialog.hide();
    }
}
