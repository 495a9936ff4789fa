package app.ui.listeners2;

import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;

/**
 * The server list of the episode screen; a server row plays through the screen and its settings.
 */
public final class EpisodeClickHandler {
    public final EpisodeDetailsActivity activity;

    public EpisodeClickHandler(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }
}
