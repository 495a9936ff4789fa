/*
 * Plays one server of a series episode in the in-app player when its button is tapped. The
 * constructor picks the creative at index from the first item of the movie's first season. It
 * builds a ServerLinkState from the episode values plus that creative's DRM fields, and keeps the
 * creative's link. onClick hands that link to the state's play and then hides the sheet's dialog.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;

import app.model.MediaItem2;
import ua.AdCreative;

/**
 * In-app player button of the player sheet a series episode's server opens; it plays that server's
 * link with the episode's values (as ServerLinkState does for extracted links).
 */
public final class EpisodeEasyPlexClickListener implements View.OnClickListener {
    private final EpisodeDialogAdapter.EpisodeDialogHolder.ServerLinkState state;
    private final String link;
    public final Dialog dialog;

    public EpisodeEasyPlexClickListener(EpisodeDialogAdapter.EpisodeDialogHolder holder, MediaItem2 movie, String server,
                                        String title, int index, String stillPath, Integer episodeNumber,
                                        String seasonNumber, String currentEpisodeId, String seasonId,
                                        String episodeName, String currentSeason, String episodeId, int hls,
                                        String posterPath, Integer skipRecap, Integer hasRecap, float voteAverage,
                                        Dialog dialog) {
        // index must be a valid creative position in the first season's first item; otherwise get
        // throws IndexOutOfBoundsException before any field is set.
        AdCreative video = movie.getSeasons().get(0).getItems().get(0).getCreatives().get(index);
        this.state = new EpisodeDialogAdapter.EpisodeDialogHolder.ServerLinkState(holder, null, movie, server, title, index,
                stillPath, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason,
                episodeId, hls, posterPath, skipRecap, hasRecap, voteAverage, video.getDrmUuid(),
                video.getDrmLicenseUri(), video.getDrm());
        this.link = video.getLink();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        state.play(link);
        dialog.hide();
    }
}
