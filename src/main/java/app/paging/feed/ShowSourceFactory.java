package app.paging.feed;

import config.AppConfig;
import app.model.MediaItem2;

/**
 * Each a() call builds a new ShowPositionalSource sharing this category and config.
 */
public final class ShowSourceFactory extends androidx.paging.DataSource.Factory<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public ShowSourceFactory(String str, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = str;
    }

    @Override
    public final androidx.paging.DataSource<Integer, MediaItem2> create() {
        return new ShowPositionalSource(category, dataSource);
    }
}
