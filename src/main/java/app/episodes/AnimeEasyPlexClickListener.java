/*
 * Plays one server's link for an anime episode when the in-app player button is pressed, then
 * hides the sheet dialog. The constructor works out the link up front and hands all of the
 * episode's values to a ServerClickState, whose play method does the playing.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import app.model.MediaItem2;

/**
 * In-app player button of the player sheet an anime episode's server opens; it plays that server's
 * link with the episode's values (as ServerClickState does for extracted links).
 */
public final class AnimeEasyPlexClickListener implements View.OnClickListener {
    private final EpisodeDialogAdapter.EpisodeDialogHolder.ServerClickState state;
    private final String link;
    public final Dialog dialog;

    public AnimeEasyPlexClickListener(EpisodeDialogAdapter.EpisodeDialogHolder holder, MediaItem2 movie, int index,
                                      String title, String stillPath, Integer episodeNumber, String seasonNumber,
                                      String currentEpisodeId, String seasonId, String episodeName,
                                      String currentSeason, String episodeId, String backdropPath,
                                      Integer skipRecap, Integer hasRecap, float voteAverage, Dialog dialog) {
        // Passes null as ServerClickState's second argument; the other arguments are the episode
        // values passed in here.
        this.state = new EpisodeDialogAdapter.EpisodeDialogHolder.ServerClickState(holder, null, movie, index, title,
                stillPath, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason,
                episodeId, backdropPath, skipRecap, hasRecap, voteAverage);
        // Takes the link at index from the creatives of the first item of the first season. It
        // throws if any of these lists is too short.
        this.link = movie.getSeasons().get(0).getItems().get(0).getCreatives().get(index).getLink();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        state.play(link);
        dialog.hide();
    }
}
