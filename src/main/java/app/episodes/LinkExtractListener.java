/*
 * Callback for the extractor's result for one episode row. On success the links go through the
 * quality chooser and then to playback in the row; on failure a short error toast appears. holder
 * supplies both the context and the row to play in.
 */
package app.episodes;

import java.util.ArrayList;

import app.media.Episode;
import player.CastPlayer;
import servers.ServerEntry;

/**
 * Receives the links the extractor found for an episode row (EpisodeAdapter.resolveLink) and
 * plays the chosen one with EpisodeViewHolder.playEpisode.
 */
public final class LinkExtractListener implements CastPlayer.PlayerOptionsHolder {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode episode;

    public LinkExtractListener(EpisodeAdapter.EpisodeViewHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public final void onSuccess(ArrayList<ServerEntry> links, boolean multiple) {
        // which is a position in links, so links.get(which) needs the chooser to report an index
        // within the list it was given; multiple is passed on unchanged.
        EpisodeDialogAdapter.EpisodeDialogHolder.chooseQuality(holder.adapter.context, links, multiple,
                which -> EpisodeAdapter.EpisodeViewHolder.playEpisode(holder, episode, links.get(which).url));
    }

    @Override
    public final void onError() {
        android.widget.Toast.makeText(holder.adapter.context, "Error", android.widget.Toast.LENGTH_SHORT).show();
    }
}
