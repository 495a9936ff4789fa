package app.cast.ui;

import app.episodes.EpisodeListAdapter;

/**
 * The episode row whose server panel is open.
 */
public final class PanelHolder {
    public final EpisodeListAdapter.EpisodeViewHolder parent;

    public PanelHolder(EpisodeListAdapter.EpisodeViewHolder parent) {
        this.parent = parent;
    }
}
