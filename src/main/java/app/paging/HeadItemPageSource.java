package app.paging;

import config.AppConfig;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import app.model.MediaItem2;
import app.network.ApiService;

/**
 * Pages of getAnimesByYear results for the app code, keyed by page number starting at 1.
 */
public final class HeadItemPageSource extends PageKeyedDataSource<Integer, MediaItem2> {

    public final ApiService apiService;
    public final AppConfig appConfig;

    public HeadItemPageSource(ApiService apiService, AppConfig appConfig) {
        this.apiService = apiService;
        this.appConfig = appConfig;
    }

    /**
     * Initial load ignores params and always asks for page 1.
     */
    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        // The app code is read on each load, so a settings change between loads alters what later
        // pages query.
        String appCode = this.appConfig.getSettings().apiKey;
        apiService.getAnimesByYear(appCode, 1).enqueue(new SearchInitialOnlyCallback(callback));
    }

    /**
     * loadBefore and loadAfter fetch exactly params.key. The callbacks compute the neighbouring
     * key.
     */
    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        apiService.getAnimesByYear(appCode, (Integer) params.key).enqueue(new PrevPageCallback(callback, params));
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        apiService.getAnimesByYear(appCode, (Integer) params.key).enqueue(new NextPageCallback(callback, params));
    }
}
