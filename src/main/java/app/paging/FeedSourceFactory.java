package app.paging;

import ads.AdUnit;
import config.AppConfig;
import datasource.DataSource;

/**
 * Keeps no sourceLiveData. Every create returns a new FeedPageSource bound to the same feedKey.
 */
public final class FeedSourceFactory extends DataSource.DataSourceFactory<Integer, AdUnit> {

    public final AppConfig executor;
    public final String feedKey;

    public FeedSourceFactory(String feedKey, AppConfig executor) {
        this.executor = executor;
        this.feedKey = feedKey;
    }

    @Override
    public final DataSource<Integer, AdUnit> create() {
        return new FeedPageSource(feedKey, executor);
    }
}
