package app.paging.feed;

import config.AppConfig;
import app.media.Episode;

/**
 * Each create() call builds a new TrackPositionalSource sharing this type and config.
 */
public final class TrackSourceFactory extends androidx.paging.DataSource.Factory<Integer, Episode> {
    public final AppConfig appConfig;
    public final String type;

    public TrackSourceFactory(String mediaType, AppConfig appPrefs) {
        appConfig = appPrefs;
        type = mediaType;
    }

    @Override
    public final androidx.paging.DataSource<Integer, Episode> create() {
        return new TrackPositionalSource(type, appConfig);
    }
}
