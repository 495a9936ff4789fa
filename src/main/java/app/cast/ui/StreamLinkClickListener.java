package app.cast.ui;

import android.app.Dialog;
import android.view.View;

import servers.ServerEntry;
import app.model.MediaItem2;
import ua.AdCreative;
import utils.ActivityNavigator;

import java.util.ArrayList;

/**
 * Opens the chosen quality link for an episode through ActivityNavigator. index selects the link
 * in links, and quality selects the episode in the media item.
 */
public final class StreamLinkClickListener implements View.OnClickListener {
    public final QualityChoiceCallback owner;
    public final ArrayList links;
    public final int index;
    public final MediaItem2 movie;
    public final int quality;
    public final Dialog dialog;

    public StreamLinkClickListener(QualityChoiceCallback qualityChoiceCallback, ArrayList arrayList, int i, MediaItem2 mediaItem2, int i2, Dialog dialog) {
        this.owner = qualityChoiceCallback;
        this.links = arrayList;
        this.index = i;
        this.movie = mediaItem2;
        this.quality = i2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerFragment.SourceSelector sourceSelector = this.owner.owner.selector;
        ActivityNavigator.openEpisode(sourceSelector.fragment.activity, ((ServerEntry) this.links.get(this.index)).url, this.movie, (AdCreative) this.movie.getVideos().get(this.quality));
        // The dialog is hidden, not dismissed, after the navigation call.
        this.dialog.hide();
    }
}
