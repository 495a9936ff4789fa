package app.paging.feed;

import config.AppConfig;
import app.model.MediaItem2;

/**
 * Each create() call builds a new FeedPositionalSource sharing this category and config.
 */
public final class FeedSourceFactory extends androidx.paging.DataSource.Factory<Integer, MediaItem2> {
    public final AppConfig appConfig;
    public final String category;

    public FeedSourceFactory(String type, AppConfig appPrefs) {
        appConfig = appPrefs;
        category = type;
    }

    @Override
    public final androidx.paging.DataSource<Integer, MediaItem2> create() {
        return new FeedPositionalSource(category, appConfig);
    }
}
