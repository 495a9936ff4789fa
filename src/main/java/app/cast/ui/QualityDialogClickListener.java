/*
 * Acts on a quality row picked from the list that QualityChoiceCallback builds. With a connected
 * session, the row's url is cast. With chooser setting 1, a bottom sheet offers players bound to
 * that row. Otherwise, the row's url is played in-app at the stored episode position. The activity
 * and settings are reached through the owning callback's SelectorState.
 */
package app.cast.ui;

import android.view.Gravity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jaltaria.R;
import com.google.android.gms.cast.framework.CastSession;

import servers.ServerEntry;
import models.AnimeSource;
import app.model.MediaItem2;
import helpers.WindowUtils;
import app.listeners.VlcPlaybackClickListener;
import app.listeners.DialogDismissClickListener;
import streaming.ChoiceClickListener;

import java.util.ArrayList;

/**
 * Handles a row picked in the quality list built by QualityChoiceCallback: which is the row,
 * while index is the episode position fixed when the list was built.
 */
public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final QualityChoiceCallback owner;
    public final CastSession session;
    public final ArrayList links;
    public final MediaItem2 movie;
    public final int index;
    public final AnimeSource source;

    public QualityDialogClickListener(QualityChoiceCallback qualityChoiceCallback, CastSession castSession, ArrayList links, MediaItem2 movie, int index, AnimeSource animeSource) {
        this.owner = qualityChoiceCallback;
        this.session = castSession;
        this.links = links;
        this.movie = movie;
        this.index = index;
        this.source = animeSource;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList links = this.links;
        MediaItem2 movie = this.movie;
        int episodeIndex = this.index;
        AnimeSource animeSource = this.source;
        QualityChoiceCallback qualityChoiceCallback = this.owner;
        // SelectorState comes from the owning callback, so casting, the sheet and playback all use
        // the selector the lookup started from.
        PlayerFragment.SourceSelector.SelectorState selectorState = qualityChoiceCallback.owner;
        CastSession castSession = this.session;
        // Casting takes priority over the chooser setting, and a null or disconnected session
        // falls through.
        if (castSession != null && castSession.isConnected()) {
            // For example, which 1 casts links.get(1).url. The episode position is not passed to
            // castLink.
            PlayerFragment.SourceSelector.castLink(selectorState.selector, castSession, ((ServerEntry) links.get(which)).url, movie);
        } else if (selectorState.selector.fragment.appConfig.getSettings().getPlayerChooser() == 1) {
            // Each pick creates a new Dialog, so the sheet carries nothing over from an earlier
            // pick.
            Dialog dialog = new Dialog(selectorState.selector.fragment.activity);
            WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0,
                    androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_bottom_stream, false));
            WindowUtils.copyAttributes(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlcButton = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayerButton = dialog.findViewById(R.id.mxPlayer);
            LinearLayout appPlayerButton = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastButton = dialog.findViewById(R.id.webCast);
            // Each option gets both the chosen quality row and the stored episode position, since the
            // choices need both.
            vlcButton.setOnClickListener(new StreamLinkClickListener(qualityChoiceCallback, links, which, movie, episodeIndex, dialog));
            mxPlayerButton.setOnClickListener(new ChoiceClickListener(qualityChoiceCallback, links, which, movie, episodeIndex, dialog, 2));
            // The webCast option gets only the row, without the episode position.
            webCastButton.setOnClickListener(new VlcPlaybackClickListener(qualityChoiceCallback, links, which, movie, dialog, 7));
            // EmbedClickListener plays links[which] in-app at episodeIndex and then dismisses this
            // sheet.
            appPlayerButton.setOnClickListener(new EmbedClickListener(qualityChoiceCallback, movie, episodeIndex, animeSource, links, which, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 13));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            // In-app playback passes the stored episode position, whereas CastQualityClickListener
            // passes 0 on the same path.
            PlayerFragment.SourceSelector.playLink(selectorState.selector, movie, episodeIndex, animeSource, ((ServerEntry) links.get(which)).url);
        }
    }
}
