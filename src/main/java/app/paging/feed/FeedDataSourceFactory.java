package app.paging.feed;

import config.AppConfig;
import media.MediaItem2;

/**
 * Each a() call builds a new FeedPageSource sharing this category and config.
 */
public final class FeedDataSourceFactory extends y4.d_2.b_2<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public FeedDataSourceFactory(String type, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = type;
    }

    @Override
    public final y4.d_2<Integer, MediaItem2> a() {
        return new FeedPageSource(category, dataSource);
    }
}
