/*
 * Resumes playback once an ad is dismissed: the season source and series captured at construction
 * are handed to the details activity's playSource, so playback starts only after the ad closes.
 */
package app.ui.listeners2;

import com.appnext.core.callbacks.OnAdClosed;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import models.AnimeSource;
import app.model.MediaItem2;

public final class AdClosedListener implements OnAdClosed {
    public final SerieDetailsActivity activity;
    public final AnimeSource season;
    public final MediaItem2 series;

    public AdClosedListener(AnimeSource season, MediaItem2 series, SerieDetailsActivity activity) {
        this.activity = activity;
        this.season = season;
        this.series = series;
    }

    @Override 
    public final void onAdClosed() {
        this.activity.playSource(this.season, this.series);
    }
}
