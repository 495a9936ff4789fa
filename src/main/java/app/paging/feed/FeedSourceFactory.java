package app.paging.feed;

import config.AppConfig;
import app.model.MediaItem2;

/**
 * Each create() call builds a new FeedPositionalSource sharing this genreId and config.
 */
public final class FeedSourceFactory extends androidx.paging.DataSource.Factory<Integer, MediaItem2> {
    public final AppConfig appConfig;
    public final String genreId;

    public FeedSourceFactory(String id, AppConfig appPrefs) {
        appConfig = appPrefs;
        genreId = id;
    }

    @Override
    public final androidx.paging.DataSource<Integer, MediaItem2> create() {
        return new FeedPositionalSource(genreId, appConfig);
    }
}
