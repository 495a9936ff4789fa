package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltaria.ui.animes.AnimeSourceListener;

import java.util.ArrayList;

import app.util.AppUtils;
import models.AnimeSource;
import servers.ServerEntry;

/**
 * The MX Player row of the player chooser of an anime's quality list (kind 0): plays the chosen
 * quality's link in MX Player.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final AnimeSourceListener listener;
    public final ArrayList<ServerEntry> links;
    public final int position;
    public final AnimeSource source;
    public final Dialog dialog;
    public final int kind;

    public PlayerClickListener(AnimeSourceListener listener, ArrayList<ServerEntry> links, int position, AnimeSource source, Dialog dialog, int kind) {
        this.listener = listener;
        this.links = links;
        this.position = position;
        this.source = source;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playWith(listener.holder.activity, AppUtils.MX_PLAYER, links.get(position).url, source.getTitle());
        dialog.dismiss();
    }
}
