/*
 * Receives the resolved links for one episode from a CastPlayer and decides how to play them. With
 * showChooser set, it lists the links by label and hands the picked row to
 * QualityDialogClickListener together with the stored episode index. Otherwise it uses the first
 * link: it casts it over a connected session, opens the player sheet when the chooser setting is
 * 1, or plays it in-app. The episode index, source and session are fixed when
 * CastStreamClickListener creates the callback, before the lookup starts.
 */
package app.cast.ui;

import android.view.Gravity;
import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jaltaria.R;
import com.google.android.gms.cast.framework.CastSession;

import servers.ServerEntry;
import models.AnimeSource;
import app.model.MediaItem2;
import helpers.WindowUtils;
import player.CastPlayer;
import app.listeners.ChoiceClickListener;
import app.listeners.ChoiceClickListener3;
import app.listeners.DismissClickListener;
import streaming.ChoiceClickListener2;

import java.util.ArrayList;

public final class QualityChoiceCallback implements CastPlayer.PlayerOptionsHolder {
    public final PlayerFragment.SourceSelector.SelectorState owner;
    public final CastSession session;
    public final MediaItem2 movie;
    /**
     * Position of the episode in the media item's videos. It is separate from any row index into
     * the links list.
     */
    public final int index;
    public final AnimeSource source;

    public QualityChoiceCallback(PlayerFragment.SourceSelector.SelectorState selectorState, CastSession castSession, MediaItem2 movie, int index, AnimeSource source) {
        this.owner = selectorState;
        this.session = castSession;
        this.movie = movie;
        this.index = index;
        this.source = source;
    }

    @Override // player.CastPlayer.PlayerOptionsHolder
    public final void onSuccess(ArrayList<ServerEntry> arrayList, boolean showChooser) {
        PlayerFragment.SourceSelector.SelectorState selectorState = this.owner;
        ArrayList links = arrayList;
        MediaItem2 mediaItem2 = this.movie;
        CastSession session = this.session;
        // showChooser decides between asking for a quality and taking the first link
        // automatically.
        if (showChooser) {
            if (links != null) {
                // One label per link, in the same order, so dialog row n maps to links.get(n). For
                // example, three links give rows 0 to 2.
                CharSequence[] labels = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    labels[i] = ((ServerEntry) links.get(i)).label;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(selectorState.selector.fragment.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(selectorState.selector.fragment.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The episode index is passed separately, because the dialog's which only
                // identifies the quality row.
                builder.setItems(labels, new QualityDialogClickListener(this, session, links, mediaItem2, this.index, this.source));
                builder.show();
                return;
            }
            // A null list in chooser mode only shows a toast and starts no playback.
            Toast.makeText(selectorState.selector.fragment.activity, "NULL", Toast.LENGTH_SHORT).show();
        } else if (session != null && session.isConnected()) {
            // Once no chooser is wanted, only links.get(0) is used, and a connected session casts
            // it.
            PlayerFragment.SourceSelector.castLink(selectorState.selector, session, ((ServerEntry) links.get(0)).url, mediaItem2);
        } else if (selectorState.selector.fragment.appConfig.getSettings().getPlayerChooser() == 1) {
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
            // The options receive the whole links list but no quality row, since none was chosen.
            // All except the webCast option also get the episode index.
            vlcButton.setOnClickListener(new ChoiceClickListener(this, links, mediaItem2, this.index, dialog));
            mxPlayerButton.setOnClickListener(new app.listeners.ChoiceClickListener2(this, links, mediaItem2, this.index, dialog, 6));
            webCastButton.setOnClickListener(new ChoiceClickListener3(this, links, mediaItem2, dialog, 6));
            appPlayerButton.setOnClickListener(new ChoiceClickListener2(this, movie, index, source, links, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 14));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            String link = ((ServerEntry) links.get(0)).url;
            // In-app playback gets the first link with the stored episode index and source.
            PlayerFragment.SourceSelector.playLink(selectorState.selector, mediaItem2, this.index, this.source, link);
        }
    }

    @Override // player.CastPlayer.PlayerOptionsHolder
    public final void onError() {
        PlayerFragment playerFragment = this.owner.selector.fragment;

        Toast.makeText(playerFragment.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
