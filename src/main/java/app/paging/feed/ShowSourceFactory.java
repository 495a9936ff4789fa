package app.paging.feed;

import config.AppConfig;
import media.MediaItem2;

/**
 * Each a() call builds a new ShowPositionalSource sharing this category and config.
 */
public final class ShowSourceFactory extends y4.d_2.b_2<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public ShowSourceFactory(String str, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = str;
    }

    @Override
    public final y4.d_2<Integer, MediaItem2> a() {
        return new ShowPositionalSource(category, dataSource);
    }
}
