/*
 * Receives resolved links from a CastPlayer for a media item with no episode position and decides
 * how to play them. With showChooser set, it lists the links by label and hands the picked row to
 * CastQualityClickListener. Otherwise it takes the first link: it casts it over a connected
 * session, opens the player sheet when the chooser setting is 1, or plays it in-app at position 0.
 * The AnimeSource is read from the SelectorState at each use rather than stored in this callback.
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
import app.model.MediaItem2;
import helpers.WindowUtils;
import player.CastPlayer;
import app.listeners.ChoiceClickListener3;
import app.listeners.ChoiceClickListener4;
import app.listeners.ActionDialogClickListener;
import app.episodes.ChoiceClickListener2;

import java.util.ArrayList;

public final class SessionQualityChoiceCallback implements CastPlayer.PlayerOptionsHolder {
    public final PlayerFragment.SourceSelector.SelectorState owner;
    public final CastSession session;
    public final MediaItem2 movie;

    public SessionQualityChoiceCallback(PlayerFragment.SourceSelector.SelectorState selectorState, CastSession castSession, MediaItem2 mediaItem2) {
        this.owner = selectorState;
        this.session = castSession;
        this.movie = mediaItem2;
    }

    @Override // player.CastPlayer.PlayerOptionsHolder
    public final void onSuccess(ArrayList<ServerEntry> arrayList, boolean showChooser) {
        PlayerFragment.SourceSelector.SelectorState selectorState = this.owner;
        ArrayList links = arrayList;
        MediaItem2 mediaItem2 = this.movie;
        CastSession session = this.session;
        if (showChooser) {
            if (links != null) {
                // Labels follow the order of links, so dialog row n selects links.get(n).
                CharSequence[] labels = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++) {
                    labels[i] = ((ServerEntry) links.get(i)).label;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(selectorState.selector.fragment.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(selectorState.selector.fragment.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The source is read when the list is built, so the listener keeps that reference
                // even if SelectorState.animeSource is reassigned before a row is picked.
                builder.setItems(labels, new CastQualityClickListener(this, session, links, mediaItem2, selectorState.animeSource));
                builder.show();
                return;
            }
            // A null list in chooser mode shows a toast and plays nothing.
            Toast.makeText(selectorState.selector.fragment.activity, "NULL", Toast.LENGTH_SHORT).show();
        } else if (session != null && session.isConnected()) {
            // Without a chooser, only links.get(0) is used, and a connected session casts it.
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
            // None of the sheet options receive a row index or episode position; each gets the
            // whole list.
            vlcButton.setOnClickListener(new app.episodes.ChoiceClickListener2(this, links, mediaItem2, dialog, 8));
            mxPlayerButton.setOnClickListener(new ChoiceClickListener3(this, links, mediaItem2, dialog, 7));
            webCastButton.setOnClickListener(new ChoiceClickListener4(this, links, mediaItem2, dialog, 4));
            // The easyplexPlayer option is the only one that is also given the source.
            appPlayerButton.setOnClickListener(new ActionDialogClickListener(this, mediaItem2, selectorState.animeSource, links, dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            android.support.v4.media.session.g_2.j(dialog, 20, dialog.findViewById(R.id.bt_close), params);
        } else {
            String link = ((ServerEntry) links.get(0)).url;
            // Position 0 is passed because this callback holds no episode index.
            PlayerFragment.SourceSelector.playLink(selectorState.selector, mediaItem2, 0, selectorState.animeSource, link);
        }
    }

    @Override // player.CastPlayer.PlayerOptionsHolder
    public final void onError() {
        PlayerFragment playerFragment = this.owner.selector.fragment;

        Toast.makeText(playerFragment.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
