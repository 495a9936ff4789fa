package app.paging.feed;

import config.AppConfig;
import app.model.MediaItem2;

/**
 * Each a() call builds a new FeedPositionalSource sharing this category and config.
 */
public final class FeedSourceFactory extends androidx.paging.DataSource.Factory<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public FeedSourceFactory(String str, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = str;
    }

    @Override
    public final androidx.paging.DataSource<Integer, MediaItem2> create() {
        return new FeedPositionalSource(category, dataSource);
    }
}
