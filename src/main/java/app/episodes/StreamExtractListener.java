package app.episodes;

import java.util.ArrayList;

import app.media.Episode;
import player.CastPlayer;
import servers.ServerEntry;

/**
 * Receives the links the extractor found for the episode a row plays (onEpisodeClicked) and
 * hands them to the row's quality chooser.
 */
public final class StreamExtractListener implements CastPlayer.PlayerOptionsHolder {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode episode;
    private final QualitySelectionCallback chooser;

    public StreamExtractListener(EpisodeAdapter.EpisodeViewHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
        this.chooser = new QualitySelectionCallback(holder, episode);
    }

    @Override
    public final void onSuccess(ArrayList<ServerEntry> links, boolean multiple) {
        chooser.onSuccess(links, multiple);
    }

    @Override
    public final void onError() {
        chooser.onError();
    }
}
