package app.paging.feed;

import config.AppConfig;
import app.media.Episode;

/**
 * Each a() call builds a new TrackPositionalSource sharing this category and config.
 */
public final class TrackSourceFactory extends androidx.paging.DataSource.Factory<Integer, Episode> {
    public final AppConfig dataSource;
    public final String category;

    public TrackSourceFactory(String str, AppConfig ap) {
        dataSource = ap;
        category = str;
    }

    @Override
    public final androidx.paging.DataSource<Integer, Episode> create() {
        return new TrackPositionalSource(category, dataSource);
    }
}
