/*
 * Serves the vlc option of the sheet that QualityDialogClickListener builds. It reaches the
 * activity through owner.owner.selector and passes the link's url, the media item and that
 * episode's AdCreative entry.
 */
package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import servers.ServerEntry;
import app.model.MediaItem2;
import ua.AdCreative;
import utils.ActivityNavigator;

import java.util.ArrayList;

/**
 * Opens the chosen quality link for an episode through ActivityNavigator. linkIndex selects the link
 * in links, and episodeIndex selects the episode in the media item.
 */
public final class StreamLinkClickListener implements View.OnClickListener {
    public final QualityChoiceCallback owner;
    public final ArrayList links;
    public final int linkIndex;
    public final MediaItem2 movie;
    public final int episodeIndex;
    public final Dialog dialog;

    public StreamLinkClickListener(QualityChoiceCallback qualityChoiceCallback, ArrayList arrayList, int linkIndex, MediaItem2 mediaItem2, int episodeIndex, Dialog dialog) {
        this.owner = qualityChoiceCallback;
        this.links = arrayList;
        this.linkIndex = linkIndex;
        this.movie = mediaItem2;
        this.episodeIndex = episodeIndex;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerFragment.SourceSelector sourceSelector = this.owner.owner.selector;
        // Both indices must be in range: linkIndex for links and episodeIndex for getVideos().
        // Otherwise get throws IndexOutOfBoundsException before anything opens.
        ActivityNavigator.openInVlc(sourceSelector.fragment.activity, ((ServerEntry) this.links.get(this.linkIndex)).url, this.movie, (AdCreative) this.movie.getVideos().get(this.episodeIndex));
        // The sheet is hidden rather than dismissed, so the Dialog stays attached and can be shown
        // again.
        this.dialog.hide();
    }
}
