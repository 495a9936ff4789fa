/*
 * Opens one server's video in MX Player, then hides the sheet. The link is read from the movie's
 * own video list at index, not from an extracted link list. The activity and settings come from
 * the fragment behind owner.selector.
 */
package streaming;

import android.app.Dialog;
import android.view.View;

import app.cast.ui.PlayerFragment;
import app.model.MediaItem2;
import utils.ActivityNavigator;

/**
 * MX Player button of the player sheet a server of the cast player screen opens (kind 1); index is
 * the server.
 */
public final class ChoiceClickListener3 implements View.OnClickListener {
    public final PlayerFragment.SourceSelector.SelectorState owner;
    public final MediaItem2 movie;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public ChoiceClickListener3(PlayerFragment.SourceSelector.SelectorState owner, MediaItem2 movie, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.movie = movie;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment fragment = owner.selector.fragment;
        // getVideos() must be non-null and contain index, otherwise this line throws before the
        // dialog is hidden.
        ActivityNavigator.openInMxPlayer(fragment.activity, movie.getVideos().get(index).getLink(), movie, fragment.appConfig);
        dialog.hide();
    }
}
