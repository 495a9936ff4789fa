/*
 * Click handler for player chooser rows on the cast player screen. Which constructor was used
 * decides the action: with a SessionQualityChoiceCallback it plays links[position] in the in-app
 * player through SourceSelector.playLink; with a QualityChoiceCallback it opens the first link in
 * VLC with the media title. The dialog is dismissed in both cases.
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
import models.AnimeSource;
import servers.ServerEntry;

/**
 * Player chooser rows of the cast player screen's resolved qualities: the in-app row of a chosen
 * quality (SessionQualityChoiceCallback) and the VLC row of the first quality
 * (QualityChoiceCallback).
 */
public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * Holds one of two callback types; onClick tells them apart with instanceof.
     */
    private final Object callback;
    private final MediaItem2 media;
    private final AnimeSource source;
    private final ArrayList<ServerEntry> links;
    private final int position;
    private final Dialog dialog;

    public ChoiceClickListener(SessionQualityChoiceCallback callback, MediaItem2 media, AnimeSource source, ArrayList<ServerEntry> links, int position, Dialog dialog) {
        this.callback = callback;
        this.media = media;
        this.source = source;
        this.links = links;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * This constructor leaves source null; the VLC branch never reads it.
     */
    public ChoiceClickListener(QualityChoiceCallback callback, ArrayList<ServerEntry> links, MediaItem2 media, int position, Dialog dialog) {
        this.callback = callback;
        this.media = media;
        this.source = null;
        this.links = links;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (callback instanceof SessionQualityChoiceCallback) {
            // The index passed to playLink is always 0, and position selects only the link.
            PlayerFragment.SourceSelector.playLink(((SessionQualityChoiceCallback) callback).owner.selector, media, 0, source, links.get(position).url);
        } else {
            PlayerFragment.SourceSelector.SelectorState owner = ((QualityChoiceCallback) callback).owner;
            // Always uses links.get(0), whatever position is, so links must not be empty.
            AppUtils.playWith(owner.selector.fragment.activity, AppUtils.VLC, links.get(0).url, media.getTitle());
        }
        // Runs after either branch, so the chooser closes even after VLC is launched.
        dialog.dismiss();
    }
}
