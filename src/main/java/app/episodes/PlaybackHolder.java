package app.episodes;

import android.content.Context;

import episodes.SerieEpisodeAdapter;

/**
 * The episode row whose player sheet is open.
 */
public final class PlaybackHolder {
    public final SerieEpisodeAdapter.SerieEpisodeHolder holder;
    public final Context context;

    public PlaybackHolder(SerieEpisodeAdapter.SerieEpisodeHolder holder) {
        this.holder = holder;
        this.context = holder.outer.context;
    }
}
