/*
 * Handles a tap on the VLC button of a player sheet. It reaches the player fragment through the
 * owner chain and opens the link at index in VLC with the movie and its first video. It then hides
 * the sheet.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.cast.ui.PlayerFragment;
import app.cast.ui.SessionQualityChoiceCallback;
import app.model.MediaItem2;
import servers.ServerEntry;
import ua.AdCreative;
import utils.ActivityNavigator;

/**
 * VLC button of the player sheet a quality of the cast player screen opens (kind 7); index is the
 * quality.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final SessionQualityChoiceCallback owner;
    public final ArrayList<ServerEntry> links;
    public final int index;
    public final MediaItem2 movie;
    public final Dialog dialog;
    public final int kind;

    public ChoiceClickListener(SessionQualityChoiceCallback owner, ArrayList<ServerEntry> links, int index, MediaItem2 movie, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.index = index;
        this.movie = movie;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment fragment = owner.owner.selector.fragment;
        // links.get(index) throws when index is out of range. The cast to AdCreative needs
        // getVideos() to be non-empty. VLC is asked to open before the sheet is hidden, so a throw
        // leaves the sheet visible.
        ActivityNavigator.openInVlc(fragment.activity, links.get(index).url, movie, (AdCreative) movie.getVideos().get(0));
        // hide keeps the dialog object for reuse rather than dismissing it.
        dialog.hide();
    }
}
