/*
 * Receives the history row of the series' last watched episode and shows a message with its season
 * number, episode number and episode name.
 */
package actions;

import androidx.lifecycle.Observer;

import app.model.MediaItem2;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import models.AnimeSource;

import utils.ActivityNavigator;

/**
 * The series' last watched episode from the history (kind 3): tells the user where watching
 * stopped.
 */
public final class ResumeObserver implements Observer {
    public final int kind;
    public final SerieDetailsActivity activity;
    public final MediaItem2 media;

    public ResumeObserver(int kind, SerieDetailsActivity activity, MediaItem2 media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onChanged(Object row) {
        // A null row means there is no history for this series, so no message is shown.
        if (row == null) {
            return;
        }
        AnimeSource resume = (AnimeSource) row;
        // A null episode name is passed as an empty string so the formatted message does not read
        // "null".
        ActivityNavigator.showMessage(activity, activity.getString(R.string.continue_watching,
                resume.seasonNumber, resume.episodeNumber, resume.episodeName == null ? "" : resume.episodeName));
    }
}
