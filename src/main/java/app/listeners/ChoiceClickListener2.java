/*
 * Click handler for rows of the cast player's quality chooser. The constructor that takes a kind
 * can play the first link in MX Player (kind 6). The constructor without one stores kind -1 and
 * passes the first link, with index and source, to SourceSelector.playLink. Both paths dismiss the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.cast.ui.PlayerFragment;
import app.cast.ui.QualityChoiceCallback;
import app.model.MediaItem2;
import app.util.AppUtils;
import models.AnimeSource;
import servers.ServerEntry;

/**
 * Kind 6: the MX Player row of the cast player screen's resolved qualities (first quality).
 * The constructor without a kind is the in-app row of the cast player screen, which plays the
 * first quality at the episode's position.
 */
public final class ChoiceClickListener2 implements View.OnClickListener {
    /**
     * -1 marks the second constructor; with the first constructor any value other than 6 also
     * falls through to playLink.
     */
    private final int kind;
    private final Object owner;
    private final MediaItem2 media;
    private final AnimeSource source;
    private final ArrayList<ServerEntry> links;
    private final int index;
    private final Dialog dialog;

    public ChoiceClickListener2(QualityChoiceCallback owner, ArrayList<ServerEntry> links, MediaItem2 media, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.links = links;
        this.media = media;
        this.index = index;
        this.source = null;
        this.dialog = dialog;
    }

    public ChoiceClickListener2(QualityChoiceCallback owner, MediaItem2 media, int index, AnimeSource source, ArrayList<ServerEntry> links, Dialog dialog) {
        this.kind = -1;
        this.owner = owner;
        this.media = media;
        this.index = index;
        this.source = source;
        this.links = links;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // For example kind 6 opens MX Player, while kind -1 plays in app.
        if (kind == 6) {
            PlayerFragment.SourceSelector.SelectorState state = ((QualityChoiceCallback) owner).owner;
            // Uses the first link and the media title, so links must not be empty.
            AppUtils.playWith(state.selector.fragment.activity, AppUtils.MX_PLAYER, links.get(0).url, media.getTitle());
        } else {
            // source is null on this path when the first constructor was used with a kind other
            // than 6.
            PlayerFragment.SourceSelector.playLink(((QualityChoiceCallback) owner).owner.selector, media, index, source, links.get(0).url);
        }
        // Closes the chooser whichever branch ran.
        dialog.dismiss();
    }
}
