package app.paging.feed;

import config.AppConfig;
import app.media.Episode;

/**
 * Each create() call builds a new TrackPositionalSource sharing this category and config.
 */
public final class TrackSourceFactory extends androidx.paging.DataSource.Factory<Integer, Episode> {
    public final AppConfig appConfig;
    public final String category;

    public TrackSourceFactory(String type, AppConfig appPrefs) {
        appConfig = appPrefs;
        category = type;
    }

    @Override
    public final androidx.paging.DataSource<Integer, Episode> create() {
        return new TrackPositionalSource(category, appConfig);
    }
}
