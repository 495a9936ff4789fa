package app.episodes;

/**
 * Carries an EpisodeAdapter row to the player sheet opened for one of its qualities.
 */
public final class EpisodeQualityListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public EpisodeQualityListener(EpisodeAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }
}
