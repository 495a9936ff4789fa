package app.ui.listeners2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.jaltaria.R;
import com.jaltaria.ui.details.DetailsSupport;

import java.util.ArrayList;

import app.model.AdUnit;
import app.util.DialogUtils;
import player.CastPlayer;
import servers.ServerEntry;
import ua.AdCreative;

/**
 * The qualities a supported host gave for one link of a series episode: with a connected
 * Chromecast the first goes to the cast queue; otherwise one plays at once and several are offered
 * first, the picked one going to the app's player or, with the player chooser on, to the one picked there.
 */
public final class MovieResolveListener implements CastPlayer.PlayerOptionsHolder {
    public final MoviePanel.MovieHolder holder;
    public final AdUnit unit;
    public final int index;
    public final CastSession session;

    public MovieResolveListener(MoviePanel.MovieHolder holder, AdUnit unit, int index, CastSession session) {
        this.holder = holder;
        this.unit = unit;
        this.index = index;
        this.session = session;
    }

    @Override
    public void onSuccess(ArrayList<ServerEntry> links, boolean multiQuality) {
        Context context = holder.panel.context;
        AdCreative creative = unit.getCreatives().get(index);
        int position = holder.panel.episodes.indexOf(unit);
        if (links == null || links.isEmpty()) {
            DialogUtils.showNoStream(context);
        } else if (session != null && session.isConnected()) {
            holder.castStream(unit, session, links.get(0).url);
        } else if (!multiQuality || links.size() == 1) {
            holder.startStream(position, unit, creative, links.get(0).url);
        } else {
            String[] labels = new String[links.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = links.get(i).label;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(labels, (dialog, which) -> play(position, creative, links.get(which).url))
                    .show();
        }
    }

    /** Plays a picked quality in the app's player; with the player chooser on, the players' sheet comes first (as for an anime). */
    private void play(int position, AdCreative creative, String url) {
        if (holder.panel.settingsManager.getSettings().getPlayerChooser() != 1) {
            holder.startStream(position, unit, creative, url);
            return;
        }
        DetailsSupport.playerSheet(holder.panel.context, url, unit.getName(), () -> holder.startStream(position, unit, creative, url));
    }

    @Override
    public void onError() {
        DialogUtils.showNoStream(holder.panel.context);
    }
}
