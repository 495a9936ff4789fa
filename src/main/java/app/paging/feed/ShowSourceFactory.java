package app.paging.feed;

import config.AppConfig;
import app.model.MediaItem2;

/**
 * Each create() call builds a new ShowPositionalSource sharing this type and config.
 */
public final class ShowSourceFactory extends androidx.paging.DataSource.Factory<Integer, MediaItem2> {
    public final AppConfig appConfig;
    public final String type;

    public ShowSourceFactory(String mediaType, AppConfig appPrefs) {
        appConfig = appPrefs;
        type = mediaType;
    }

    @Override
    public final androidx.paging.DataSource<Integer, MediaItem2> create() {
        return new ShowPositionalSource(type, appConfig);
    }
}
