/*
 * Serves MediaItem2 pages keyed by page number from ApiService.getSeriesByViews, starting at page
 * 1. Each load only enqueues an asynchronous Retrofit call; the Show callback created with it
 * computes the neighbouring keys and passes the items to the paging library once the response
 * arrives.
 */
package paging.source;

import app.network.ApiService;
import config.AppConfig;
import app.model.MediaItem2;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;

public final class ShowPageSource extends PageKeyedDataSource<Integer, MediaItem2> {
    public final AppConfig appConfig;
    public final ApiService service;

    public ShowPageSource(ApiService apiService, AppConfig appConfig) {
        this.service = apiService;
        this.appConfig = appConfig;
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams loadParams, LoadCallback loadCallback) {
        // params.key comes from the key an earlier result supplied, and the API key is read from
        // the settings on every request.
        this.service.getSeriesByViews(this.appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new ShowNextCallback(loadCallback, loadParams));
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams loadParams, LoadCallback loadCallback) {
        this.service.getSeriesByViews(this.appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new ShowPrevCallback(loadCallback, loadParams));
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        // Page 1 is fixed here, matching the next key 2 that ShowInitialCallback reports.
        this.service.getSeriesByViews(this.appConfig.getSettings().apiKey, 1).enqueue(new ShowInitialCallback(callback));
    }
}
