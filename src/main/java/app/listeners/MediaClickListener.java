/*
 * Handles a click for a media item in a details holder: action 0 starts streaming when the media
 * allows it, and any other action opens the creative at position through
 * ActivityNavigator.openInVlc.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.model.AdUnit;
import utils.ActivityNavigator;

public final class MediaClickListener implements View.OnClickListener {
    public final int action;
    public final SeasonEpisodesAdapter.DetailsHolder listener;
    public final AdUnit media;
    public final int position;
    public final Dialog dialog;

    public MediaClickListener(int position, int action, Dialog dialog, AdUnit media, SeasonEpisodesAdapter.DetailsHolder listener) {
        this.action = action;
        this.listener = listener;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Streaming runs only when getEnableStream is exactly 1; any other value shows a
                // toast and leaves the dialog open.
                if(media.getEnableStream() != 1) {
                    Toast.makeText(listener.outer.context, "Stream is currently not available for this Media", Toast.LENGTH_SHORT).show();
                }
                else {
                    listener.onStreamClicked(media, position);
                    dialog.dismiss();
                }
                break;
            }
            default: {
                // Position indexes the media's creatives, so it must be in range; this path hides
                // the dialog, whereas action 0 dismisses it.
                ActivityNavigator.openInVlc(listener.outer.context, media.getCreatives().get(position).getLink(), media, listener.outer.settingsManager);
                dialog.hide();
                break;
            }
        }
    }
}
