/*
 * Click handler for player-choice rows on the cast player screen. Three constructors store a
 * SelectorState, either directly or from a callback's owner, and kind then picks the target: kind
 * 1 plays media's video at position in MX Player, kind 7 plays the first resolved link in MX
 * Player, and any other kind plays the first link in Web Video Caster. Each click ends by
 * dismissing the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.cast.ui.PlayerFragment;
import app.cast.ui.QualityChoiceCallback;
import app.cast.ui.SessionQualityChoiceCallback;
import app.model.MediaItem2;
import app.util.AppUtils;
import servers.ServerEntry;

/**
 * Player chooser rows of the cast player screen. Kind 1: MX Player for the episode's link at
 * position. Kind 7: MX Player for the first resolved quality (SessionQualityChoiceCallback).
 * Kind 6: Web Video Caster for the first resolved quality (QualityChoiceCallback).
 */
public final class ChoiceClickListener3 implements View.OnClickListener {
    private final int kind;
    /**
     * The only shared reference; onClick takes the activity context from it.
     */
    private final PlayerFragment.SourceSelector.SelectorState state;
    private final MediaItem2 media;
    private final ArrayList<ServerEntry> links;
    private final int position;
    private final Dialog dialog;

    /**
     * links stays null here, so this constructor only works with kind 1; kinds 7 and others would
     * call get on null.
     */
    public ChoiceClickListener3(PlayerFragment.SourceSelector.SelectorState state, MediaItem2 media, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.state = state;
        this.media = media;
        this.links = null;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * position is fixed at 0 because the quality branches always use the first link.
     */
    public ChoiceClickListener3(SessionQualityChoiceCallback callback, ArrayList<ServerEntry> links, MediaItem2 media, Dialog dialog, int kind) {
        this.kind = kind;
        this.state = callback.owner;
        this.media = media;
        this.links = links;
        this.position = 0;
        this.dialog = dialog;
    }

    public ChoiceClickListener3(QualityChoiceCallback callback, ArrayList<ServerEntry> links, MediaItem2 media, Dialog dialog, int kind) {
        this.kind = kind;
        this.state = callback.owner;
        this.media = media;
        this.links = links;
        this.position = 0;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The apps are launched from the player fragment's activity.
        android.content.Context context = state.selector.fragment.activity;
        if (kind == 1) {
            // position indexes media.getVideos() and must be in range.
            AppUtils.playWith(context, AppUtils.MX_PLAYER, media.getVideos().get(position).getLink(), media.getTitle());
        } else if (kind == 7) {
            // links must be non-empty; the first entry is the one played.
            AppUtils.playWith(context, AppUtils.MX_PLAYER, links.get(0).url, media.getTitle());
        } else {
            // Reached by any kind other than 1 or 7, for example 6.
            AppUtils.playWith(context, AppUtils.WEB_VIDEO_CASTER, links.get(0).url, media.getTitle());
        }
        // Dismissed after every branch, once the player app was asked to start.
        dialog.dismiss();
    }
}
