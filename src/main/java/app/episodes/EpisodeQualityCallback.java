/*
 * Turns the extractor's result for an episode row into a played link. A null or empty list is
 * treated as an error and shows a toast. A single-link result plays the first entry at once. A
 * multiple-link result shows a cancelable dialog of the entries' labels and plays the picked
 * entry's url. Both playing paths go through holder.onQualityChosen with 0 as the index.
 */
package app.episodes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jaltaria.R;

import java.util.ArrayList;

import app.media.Episode;
import player.CastPlayer;
import servers.ServerEntry;

/**
 * Receives the links the extractor found for an episode row of EpisodeListAdapter. Several links
 * are offered by quality; one link plays at once.
 */
public final class EpisodeQualityCallback implements CastPlayer.PlayerOptionsHolder {
    public final EpisodeListAdapter.EpisodeViewHolder holder;
    public final Episode episode;

    public EpisodeQualityCallback(EpisodeListAdapter.EpisodeViewHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public final void onSuccess(ArrayList<ServerEntry> links, boolean multiple) {
        if (links == null || links.isEmpty()) {
            onError();
            return;
        }
        if (!multiple) {
            holder.onQualityChosen(0, episode, links.get(0).url);
            return;
        }
        // labels line up with links by index, so the dialog's which picks links.get(which); with
        // two entries, a tap on the second row plays links[1].
        CharSequence[] labels = new CharSequence[links.size()];
        for (int i = 0; i < links.size(); i++) {
            labels[i] = links.get(i).label;
        }
        new AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> holder.onQualityChosen(0, episode, links.get(which).url))
                .show();
    }

    @Override
    public final void onError() {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
