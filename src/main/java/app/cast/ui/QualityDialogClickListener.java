package app.cast.ui;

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
 * Handles a row picked in the quality list built by QualityChoiceCallback. i is the quality row,
 * while index is the episode position fixed when the list was built.
 */
public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final QualityChoiceCallback owner;
    public final CastSession session;
    public final ArrayList links;
    public final MediaItem2 movie;
    public final int index;
    public final AnimeSource source;

    public QualityDialogClickListener(QualityChoiceCallback qualityChoiceCallback, CastSession castSession, ArrayList arrayList, MediaItem2 mediaItem2, int i, AnimeSource animeSource) {
        this.owner = qualityChoiceCallback;
        this.session = castSession;
        this.links = arrayList;
        this.movie = mediaItem2;
        this.index = i;
        this.source = animeSource;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = this.links;
        MediaItem2 mediaItem2 = this.movie;
        int i2 = this.index;
        AnimeSource animeSource = this.source;
        QualityChoiceCallback qualityChoiceCallback = this.owner;
        PlayerFragment.SourceSelector.SelectorState selectorState = qualityChoiceCallback.owner;
        CastSession castSession = this.session;
        // A connected cast session takes priority over the player setting. A null or disconnected
        // session falls through to local playback.
        if (castSession != null && castSession.isConnected()) {
            // The chosen quality's link is cast, not the episode's own link.
            PlayerFragment.SourceSelector.castLink(selectorState.selector, castSession, ((ServerEntry) arrayList.get(i)).url, mediaItem2);
        } else if (selectorState.selector.fragment.appConfig.getSettings().getPlayerChooser() == 1) {
            Dialog dialog = new Dialog(selectorState.selector.fragment.activity);
            WindowManager.LayoutParams params = android.support.v4.media.e_2.a(0,
                    androidx.viewpager.widget.b_2.c(dialog, 1, R.layout.dialog_bottom_stream, false));
            WindowUtils.copyAttributes(dialog, params);
            // Bottom gravity with MATCH_PARENT in both directions makes the chooser a full-size
            // bottom sheet.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Each option gets both the quality row i and the episode position i2, since the
            // choices need both.
            linearLayout.setOnClickListener(new StreamLinkClickListener(qualityChoiceCallback, arrayList, i, mediaItem2, i2, dialog));
            linearLayout2.setOnClickListener(new ChoiceClickListener(qualityChoiceCallback, arrayList, i, mediaItem2, i2, dialog, 2));
            linearLayout4.setOnClickListener(new VlcPlaybackClickListener(qualityChoiceCallback, arrayList, i, mediaItem2, dialog, 7));
            linearLayout3.setOnClickListener(new EmbedClickListener(qualityChoiceCallback, mediaItem2, i2, animeSource, arrayList, i, dialog));
            dialog.show();
            // Attributes are applied after show() so the visible window picks them up.
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 13));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            // Plays in-app with the chosen quality link, keeping the original episode position.
            PlayerFragment.SourceSelector.playLink(selectorState.selector, mediaItem2, i2, animeSource, ((ServerEntry) arrayList.get(i)).url);
        }
    }
}
