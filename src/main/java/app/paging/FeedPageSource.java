package app.paging;

import app.model.AdUnit;
import config.AppConfig;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import app.network.ApiClient;
import app.network.ApiService;

/**
 * Pages of getAnimeSeasons results for one seasonId and the app code, starting at page 1.
 */
public final class FeedPageSource extends PageKeyedDataSource<Integer, AdUnit> {

    public final AppConfig appConfig;
    public final String seasonId;

    public FeedPageSource(String seasonId, AppConfig appConfig) {
        this.appConfig = appConfig;
        this.seasonId = seasonId;
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        // The service is fetched from ApiClient on every load.
        ApiService service = ApiClient.getService();
        // The app code is read per load, so later pages follow a settings change.
        String appCode = this.appConfig.getSettings().apiKey;
        service.getAnimeSeasons(seasonId, appCode, 1).enqueue(new FeedInitialCallback(callback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        ApiService service = ApiClient.getService();
        String appCode = this.appConfig.getSettings().apiKey;
        // seasonId is fixed for the life of this source, so a different season needs a new source
        // from the factory.
        service.getAnimeSeasons(seasonId, appCode, (Integer) params.key).enqueue(new FeedPrevCallback(callback, params));
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        ApiService service = ApiClient.getService();
        String appCode = this.appConfig.getSettings().apiKey;
        service.getAnimeSeasons(seasonId, appCode, (Integer) params.key).enqueue(new FeedNextCallback(callback, params));
    }
}
