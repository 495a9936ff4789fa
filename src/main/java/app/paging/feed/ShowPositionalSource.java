package app.paging.feed;

import app.network.ApiClient;
import app.network.ApiService;
import config.AppConfig;
import app.model.MediaItem2;

/**
 * Pages getTypedGenreMedia for category. c hands results to ShowAfterCallback and d to
 * ShowLoadCallback, so each follows that class's key rule.
 */
public final class ShowPositionalSource extends androidx.paging.PageKeyedDataSource<Integer, MediaItem2> {
    public final AppConfig dataSource;
    public final String category;

    public ShowPositionalSource(String str, AppConfig appPrefs) {
        dataSource = appPrefs;
        category = str;
    }

    @Override
    public final void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams loadInitialParams, androidx.paging.PageKeyedDataSource.LoadCallback initialCallback) {
        ((ApiService) ApiClient.getService()).getTypedGenreMedia(category, dataSource.getSettings().apiKey, (Integer) loadInitialParams.key).enqueue(new ShowAfterCallback(initialCallback, loadInitialParams));
    }

    @Override
    public final void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        ((ApiService) ApiClient.getService()).getTypedGenreMedia(category, dataSource.getSettings().apiKey, (Integer) loadParams.key).enqueue(new ShowLoadCallback(loadCallback, loadParams));
    }

    /**
     * e always requests page 1.
     */
    @Override
    public final void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams beforeLoadParams, androidx.paging.PageKeyedDataSource.LoadInitialCallback loadCallback) {
        ((ApiService) ApiClient.getService()).getTypedGenreMedia(category, dataSource.getSettings().apiKey, 1).enqueue(new ShowPageCallback(loadCallback));
    }
}
