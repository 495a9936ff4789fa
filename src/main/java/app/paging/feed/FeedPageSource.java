package app.paging.feed;

import app.network.ApiClient;
import app.network.ApiService;
import config.AppConfig;
import app.model.MediaItem2;

/**
 * Pages getAnimeGenreShow for category. c hands results to FeedAfterCallback and d to
 * FeedLoadCallback, so each follows that class's key rule.
 */
public final class FeedPageSource extends androidx.paging.PageKeyedDataSource<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public FeedPageSource(String type, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = type;
    }

    @Override
    public final void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams loadInitialParams, androidx.paging.PageKeyedDataSource.LoadCallback initialCallback) {
        ((ApiService) ApiClient.getService()).getAnimeGenreShow(category, dataSource.getSettings().apiKey, (Integer) loadInitialParams.key).enqueue(new FeedAfterCallback(initialCallback, loadInitialParams));
    }

    @Override
    public final void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        ((ApiService) ApiClient.getService()).getAnimeGenreShow(category, dataSource.getSettings().apiKey, (Integer) loadParams.key).enqueue(new FeedLoadCallback(loadCallback, loadParams));
    }

    /**
     * e always requests page 1.
     */
    @Override
    public final void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams beforeLoadParams, androidx.paging.PageKeyedDataSource.LoadInitialCallback loadCallback) {
        ((ApiService) ApiClient.getService()).getAnimeGenreShow(category, dataSource.getSettings().apiKey, 1).enqueue(new FeedPageCallback(loadCallback));
    }
}
