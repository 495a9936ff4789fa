/*
 * Turns a row picked from a quality list into playback of links[which]. A connected cast session
 * takes priority and receives that url. Otherwise, a player chooser setting of 1 opens a bottom
 * sheet whose options all get the same row, and any other setting plays the url in-app with
 * episode position 0. The selector, its fragment and the app settings are reached through the
 * owning SessionQualityChoiceCallback's SelectorState, so the listener holds only the data the
 * list was built from.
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
import app.listeners.ChoiceClickListener5;
import app.listeners.DialogDismissListener;
import selection.ChoiceClickListener;

import java.util.ArrayList;

/**
 * Handles a row picked in the quality list built by SessionQualityChoiceCallback. No episode
 * position is kept, only the chosen quality row, which.
 */
public final class CastQualityClickListener implements DialogInterface.OnClickListener {
    public final SessionQualityChoiceCallback owner;
    public final CastSession session;
    /**
     * Elements are read back as ServerEntry, so any other element type throws ClassCastException
     * when a row is picked.
     */
    public final ArrayList links;
    public final MediaItem2 movie;
    public final AnimeSource source;

    public CastQualityClickListener(SessionQualityChoiceCallback sessionQualityChoiceCallback, CastSession castSession, ArrayList links, MediaItem2 movie, AnimeSource animeSource) {
        this.owner = sessionQualityChoiceCallback;
        this.session = castSession;
        this.links = links;
        this.movie = movie;
        this.source = animeSource;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList links = this.links;
        MediaItem2 movie = this.movie;
        AnimeSource animeSource = this.source;
        SessionQualityChoiceCallback sessionQualityChoiceCallback = this.owner;
        PlayerFragment.SourceSelector.SelectorState selectorState = sessionQualityChoiceCallback.owner;
        CastSession castSession = this.session;
        // A null or disconnected session falls through to the chooser setting, so casting wins
        // over any player choice.
        if (castSession != null && castSession.isConnected()) {
            // which indexes links directly because the list shows one label per element in the
            // same order. For example, which 2 casts links.get(2).url.
            PlayerFragment.SourceSelector.castLink(selectorState.selector, castSession, ((ServerEntry) links.get(which)).url, movie);
        } else if (selectorState.selector.fragment.appConfig.getSettings().getPlayerChooser() == 1) {
            // A new Dialog is created for each pick from the selector fragment's activity and uses
            // the dialog_bottom_stream layout.
            Dialog dialog = new Dialog(selectorState.selector.fragment.activity);
            WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0,
                    androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_bottom_stream, false));
            WindowUtils.copyAttributes(dialog, params);
            // Anchors the sheet at the bottom and stretches it to the full width and height of the
            // window.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlcButton = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayerButton = dialog.findViewById(R.id.mxPlayer);
            LinearLayout appPlayerButton = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastButton = dialog.findViewById(R.id.webCast);
            // Option listeners receive the quality row, which, not an episode position.
            vlcButton.setOnClickListener(new app.episodes.ChoiceClickListener(sessionQualityChoiceCallback, links, which, movie, dialog, 7));
            mxPlayerButton.setOnClickListener(new VlcPlaybackClickListener(sessionQualityChoiceCallback, links, which, movie, dialog, 8));
            webCastButton.setOnClickListener(new ChoiceClickListener5(sessionQualityChoiceCallback, links, which, movie, dialog, 9));
            // The easyplexPlayer option is the only one that is also given the source.
            appPlayerButton.setOnClickListener(new ChoiceClickListener(sessionQualityChoiceCallback, movie, animeSource, links, which, dialog));
            dialog.show();
            // The attributes are applied once the dialog is showing, so the gravity and size set
            // above act on its window.
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 16));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            // Plays the row's url in-app and passes 0 as the episode position, because this
            // listener holds none.
            PlayerFragment.SourceSelector.playLink(selectorState.selector, movie, 0, animeSource, ((ServerEntry) links.get(which)).url);
        }
    }
}
