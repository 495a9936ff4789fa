package app.episodes;

import com.appnext.core.callbacks.OnAdClosed;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;

import app.media.Episode;

/**
 * Appnext rewarded video of the episode screen (kind 1): when it closes, the episode plays.
 */
public final class AdClosedCallback implements OnAdClosed {
    public final EpisodeDetailsActivity activity;
    public final Episode episode;
    public final int kind;

    public AdClosedCallback(EpisodeDetailsActivity activity, Episode episode, int kind) {
        this.activity = activity;
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        if (kind == 1) {
            activity.playEpisode(episode);
        }
    }
}
