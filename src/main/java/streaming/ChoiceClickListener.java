/*
 * Opens one quality's link in MX Player when its button is tapped, then hides the sheet. The link
 * is links at index. The activity and settings handed to ActivityNavigator come from the player
 * fragment, reached through owner.owner.selector.
 */
package streaming;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.cast.ui.PlayerFragment;
import app.cast.ui.QualityChoiceCallback;
import app.model.MediaItem2;
import servers.ServerEntry;
import utils.ActivityNavigator;

/**
 * MX Player button of the player sheet a quality of the cast player screen opens (kind 2); index
 * is the quality, position the episode.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final QualityChoiceCallback owner;
    public final ArrayList<ServerEntry> links;
    public final int index;
    public final MediaItem2 movie;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public ChoiceClickListener(QualityChoiceCallback owner, ArrayList<ServerEntry> links, int index, MediaItem2 movie, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.index = index;
        this.movie = movie;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment fragment = owner.owner.selector.fragment;
        // index must lie within links; an out-of-range index throws before the dialog is hidden,
        // so the sheet stays on screen.
        ActivityNavigator.openInMxPlayer(fragment.activity, links.get(index).url, movie, fragment.appConfig);
        // hide() only takes the window off screen; the dialog is not dismissed and can be shown
        // again.
        dialog.hide();
    }
}
