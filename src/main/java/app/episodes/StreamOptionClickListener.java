/*
 * Opens a chosen stream in MX Player from an episode dialog and then hides the dialog. Mode 0
 * takes the link at position from the item's videos. Any other mode takes it from the creatives of
 * the first season's first item, passing that item and the adapter config.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import groups.MediaGroup;
import ua.AdCreative;
import app.model.AdUnit;
import app.model.MediaItem2;
import utils.ActivityNavigator;

public final class StreamOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final MediaItem2 item;
    public final int position;
    public final Dialog dialog;

    public StreamOptionClickListener(EpisodeDialogAdapter.EpisodeDialogHolder holder, MediaItem2 item, int position, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        int position = this.position;
        MediaItem2 item = this.item;
        EpisodeDialogAdapter.EpisodeDialogHolder holder = this.holder;
        switch(mode) {
            case 0:
                // The position must be a valid index into the videos list.
                ActivityNavigator.openInMxPlayer(holder.adapter.context, ((AdCreative) item.getVideos().get(position)).getLink(), item, (AdCreative)item.getVideos().get(position));
                // The dialog is hidden, not dismissed, after the player is launched.
                dialog.hide();
                break;
            default:
                EpisodeDialogAdapter adapter = holder.adapter;
                // Needs at least one season with at least one item, and a creatives list longer
                // than position.
                ActivityNavigator.openInMxPlayer(adapter.context, ((AdCreative)((AdUnit)((MediaGroup)item.getSeasons().get(0)).getItems().get(0)).getCreatives().get(position)).getLink(), (AdUnit)((MediaGroup)item.getSeasons().get(0)).getItems().get(0), adapter.config);
                dialog.hide();
        }
    }
}
