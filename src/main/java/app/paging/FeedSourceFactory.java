package app.paging;

import app.model.AdUnit;
import config.AppConfig;
import androidx.paging.DataSource;

/**
 * Keeps no sourceLiveData. Every create returns a new FeedPageSource bound to the same feedKey.
 */
public final class FeedSourceFactory extends DataSource.Factory<Integer, AdUnit> {

    public final AppConfig appConfig;
    public final String feedKey;

    public FeedSourceFactory(String feedKey, AppConfig appConfig) {
        this.appConfig = appConfig;
        this.feedKey = feedKey;
    }

    @Override
    public final DataSource<Integer, AdUnit> create() {
        return new FeedPageSource(feedKey, appConfig);
    }
}
