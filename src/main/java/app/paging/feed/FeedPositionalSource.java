package app.paging.feed;

import app.network.ApiClient;
import app.network.ApiService;
import config.AppConfig;
import app.model.MediaItem2;

/**
 * Pages getSeriesGenreShow for category, reading the session token anew on every request.
 */
public final class FeedPositionalSource extends androidx.paging.PageKeyedDataSource<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public FeedPositionalSource(String str, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = str;
    }

    /**
     * c and d send the Integer held in params.a; the cast throws if it holds another type.
     */
    @Override
    public final void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams loadInitialParams, androidx.paging.PageKeyedDataSource.LoadCallback initialCallback) {
        ((ApiService) ApiClient.getService()).getSeriesGenreShow(category, dataSource.getSettings().apiKey, (Integer) loadInitialParams.key).enqueue(new FeedAfterCallback(initialCallback, loadInitialParams));
    }

    @Override
    public final void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        ((ApiService) ApiClient.getService()).getSeriesGenreShow(category, dataSource.getSettings().apiKey, (Integer) loadParams.key).enqueue(new ReviewLoadCallback(loadCallback, loadParams));
    }

    /**
     * e always requests page 1, whatever beforeLoadParams holds.
     */
    @Override
    public final void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams beforeLoadParams, androidx.paging.PageKeyedDataSource.LoadInitialCallback loadCallback) {
        ((ApiService) ApiClient.getService()).getSeriesGenreShow(category, dataSource.getSettings().apiKey, 1).enqueue(new ReviewPageCallback(loadCallback));
    }
}
