/*
 * Responds to a choice from a list of resolved stream entries, each holding a url and a label.
 * onClick casts the chosen url when a connected cast session is returned for the adapter's
 * context. Otherwise it plays the url at once through the holder's static playStream, unless the
 * player-chooser setting is 1, in which case it shows a bottom sheet of player buttons. mediaInfo
 * reaches only the listener on the R.id.vlc button.
 */
package app.episodes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.ChoiceClickListener5;
import app.listeners.DialogDismissListener;

import helpers.WindowUtils;
import ua.AdCreative;
import servers.ServerEntry;
import app.model.MediaItem2;

import com.jaltaria.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

public final class StreamItemClickListener implements DialogInterface.OnClickListener {
    public final MediaItem2 movie;
    /**
     * Raw list of ServerEntry objects; which must be a valid index into it.
     */
    public final ArrayList items;
    public final AdCreative mediaInfo;
    /**
     * Passed to playStream and to two of the chooser listeners and not otherwise used here.
     */
    public final int mediaType;
    public final EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState parent;

    public StreamItemClickListener(EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState parent, MediaItem2 movie, ArrayList items, AdCreative mediaInfo, int mediaType) {
        this.parent = parent;
        this.movie = movie;
        this.items = items;
        this.mediaInfo = mediaInfo;
        this.mediaType = mediaType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MediaItem2 movie = this.movie;
        ArrayList items = this.items;
        AdCreative mediaInfo = this.mediaInfo;
        int mediaType = this.mediaType;
        EpisodeDialogAdapter.EpisodeDialogHolder.ServerFetchState parent = this.parent;
        Dialog dialog;
        EpisodeDialogAdapter.EpisodeDialogHolder owner = parent.holder;
        // The session is looked up on every tap rather than stored, so a cast connection made
        // after the list appeared is still used.
        CastSession session = android.support.v4.media.session.g_2.d(owner.adapter.context);
        if (session != null && session.isConnected()) {
            // Casting wins over the chooser setting, and only the entry's url is sent; the label
            // is not passed.
            owner.castStream(movie, session, ((ServerEntry) items.get(which)).url);
            return;
        }
        EpisodeDialogAdapter picker = owner.adapter;
        // Any setting other than 1 plays at once with the entry's url and label.
        if (picker.config.getSettings().getPlayerChooser() != 1) {
            EpisodeDialogAdapter.EpisodeDialogHolder.playStream(owner, movie, ((ServerEntry) items.get(which)).url, ((ServerEntry) items.get(which)).label, mediaType);
            return;
        }
        // Bottom-anchored sheet from dialog_bottom_stream; all four button listeners get parent,
        // items and which, so each reaches the same entry.
        dialog = new Dialog(picker.context);
        android.view.WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0, androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_bottom_stream, false));
        WindowUtils.copyAttributes(dialog, params);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
        LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
        LinearLayout easyPlexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
        LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
        vlcButton.setOnClickListener(new PopupClickListener(parent, items, which, movie, mediaInfo, dialog));
        mxPlayerButton.setOnClickListener(new StreamMxPlayerClickListener(parent, items, which, movie, mediaType, dialog, 0));
        webCastButton.setOnClickListener(new ChoiceClickListener5(parent, items, which, movie, dialog, 4));
        easyPlexButton.setOnClickListener(new EasyPlexStreamClickListener(parent, movie, items, which, mediaType, dialog));
        dialog.show();
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 6));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
