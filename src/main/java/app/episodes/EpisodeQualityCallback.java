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
    public final EpisodeListAdapter.EpisodeViewHolder callback;
    public final Episode episode;

    public EpisodeQualityCallback(EpisodeListAdapter.EpisodeViewHolder callback, Episode episode) {
        this.callback = callback;
        this.episode = episode;
    }

    @Override
    public final void onSuccess(ArrayList<ServerEntry> links, boolean multiple) {
        if (links == null || links.isEmpty()) {
            onError();
            return;
        }
        if (!multiple) {
            callback.onQualityChosen(0, episode, links.get(0).url);
            return;
        }
        CharSequence[] labels = new CharSequence[links.size()];
        for (int i = 0; i < links.size(); i++) {
            labels[i] = links.get(i).label;
        }
        new AlertDialog.Builder(callback.adapter.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> callback.onQualityChosen(0, episode, links.get(which).url))
                .show();
    }

    @Override
    public final void onError() {
        Toast.makeText(callback.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
