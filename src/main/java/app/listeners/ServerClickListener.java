package app.listeners;

import android.view.View;

import com.jaltaria.ui.animes.AnimeSourceListener;

import java.util.ArrayList;

import app.util.AppUtils;
import models.AnimeSource;
import servers.ServerEntry;

/**
 * The Web Video Caster row of the player chooser of an anime's quality list (kind 1): hands the
 * chosen quality's link to Web Video Caster. The chooser sheet stays open behind it.
 */
public final class ServerClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final AnimeSourceListener listener;
    public final ArrayList<ServerEntry> links;
    public final AnimeSource source;

    public ServerClickListener(int position, int kind, AnimeSourceListener listener, ArrayList<ServerEntry> links, AnimeSource source) {
        this.position = position;
        this.kind = kind;
        this.listener = listener;
        this.links = links;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playWith(listener.holder.activity, AppUtils.WEB_VIDEO_CASTER, links.get(position).url, source.getTitle());
    }
}
