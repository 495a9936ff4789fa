/*
 * Turns a chosen server into playback. With the player chooser setting at 1 it opens a bottom
 * dialog whose player options are all bound to the same selection; otherwise it starts the stream
 * at once through AnimeDetailsActivity.startStream. The activity and settings are reached through
 * the source listener's holder when the click arrives, not captured at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.jaltaria.ui.animes.AnimeDetailsListener;
import com.jaltaria.ui.animes.AnimeSourceListener;

import java.util.ArrayList;

import servers.ServerEntry;
import models.AnimeSource;
import app.model.MediaItem2;
import app.model.MediaResponse;
import helpers.WindowUtils;

/**
 * Handles a pick from a server list. which is the chosen position in streams, and both branches
 * use it to reach the same ServerEntry.
 */
public final class StreamPickerClickListener implements DialogInterface.OnClickListener {
    public final AnimeSourceListener sourceListener;
    public final MediaItem2 media;
    public final AnimeSource source;
    /**
     * Raw list expected to hold ServerEntry objects; the clicked position indexes into it.
     */
    public final ArrayList streams;
    public final MediaResponse response;

    public StreamPickerClickListener(AnimeSourceListener animeSourceListener, ArrayList streams, AnimeSource animeSource, MediaResponse mediaResponse, MediaItem2 mediaItem) {
        this.sourceListener = animeSourceListener;
        this.response = mediaResponse;
        this.media = mediaItem;
        this.streams = streams;
        this.source = animeSource;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final ArrayList streams = this.streams;
        final AnimeSource animeSource = this.source;
        final MediaResponse mediaResponse = this.response;
        final MediaItem2 mediaItem = this.media;
        final AnimeSourceListener animeSourceListener = this.sourceListener;
        final AnimeDetailsListener animeDetailsListener = animeSourceListener.holder;
        AnimeDetailsActivity animeDetailsActivity = animeDetailsListener.activity;
        // Only the exact value 1 shows the chooser; any other value streams directly.
        if (animeDetailsListener.activity.settingsManager.getSettings().getPlayerChooser() == 1) {
            final Dialog dialog = new Dialog(animeDetailsActivity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            // Not cancelable, so back presses and outside taps do not close it; bt_close gets a
            // ButtonDismissClickListener below.
            dialog.setCancelable(false);
            WindowManager.LayoutParams attributes = android.support.v4.media.e_2.a(0, dialog.getWindow());
            WindowUtils.copyAttributes(dialog, attributes);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, making a full-size sheet
            // anchored at the bottom.
            attributes.gravity = 80;
            attributes.width = -1;
            attributes.height = -1;
            LinearLayout vlc = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = dialog.findViewById(R.id.webCast);
            // Every option gets the same position, streams and source; only the easyplex handler
            // also gets the response and media item, and the web cast handler is the only one not
            // given the dialog.
            webCast.setOnClickListener(new ServerClickListener(which, 1, animeSourceListener, streams, animeSource));
            vlc.setOnClickListener(new ActionClickListener(animeSourceListener, streams, which, animeSource, dialog, 0));
            mxPlayer.setOnClickListener(new PlayerClickListener(animeSourceListener, streams, which, animeSource, dialog, 0));
            easyplexPlayer.setOnClickListener(new EasyPlexClickListener(animeSourceListener, streams, which, animeSource, mediaResponse, mediaItem, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(attributes);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissClickListener(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(attributes);
        } else {
            // get(which) throws if which is outside streams.
            AnimeDetailsActivity.startStream(animeDetailsActivity, ((ServerEntry) streams.get(which)).url, animeSource, mediaResponse, mediaItem);
        }
    }
}
