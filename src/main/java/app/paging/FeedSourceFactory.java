package app.paging;

import app.model.AdUnit;
import config.AppConfig;
import androidx.paging.DataSource;

/**
 * Keeps no sourceLiveData. Every create returns a new FeedPageSource bound to the same seasonId.
 */
public final class FeedSourceFactory extends DataSource.Factory<Integer, AdUnit> {

    public final AppConfig appConfig;
    public final String seasonId;

    public FeedSourceFactory(String seasonId, AppConfig appConfig) {
        this.appConfig = appConfig;
        this.seasonId = seasonId;
    }

    @Override
    public final DataSource<Integer, AdUnit> create() {
        return new FeedPageSource(seasonId, appConfig);
    }
}
