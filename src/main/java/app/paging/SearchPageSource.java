/*
 * Feeds Integer-keyed pages of MediaItem2 to the paging library, fetching each one asynchronously
 * through ApiService.getAnimesByViews. loadInitial asks for page 1 and hands the reply to
 * SearchInitialCallback. loadBefore and loadAfter ask for the page in params.key and hand the
 * reply to SearchPrevCallback or SearchNextCallback, which supply the neighbouring keys.
 */
package app.paging;

import config.AppConfig;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import app.model.MediaItem2;
import app.network.ApiService;

/**
 * Paged list for the app code: every page comes from getAnimesByViews.
 */
public final class SearchPageSource extends PageKeyedDataSource<Integer, MediaItem2> {

    public final ApiService apiService;
    public final AppConfig appConfig;

    public SearchPageSource(ApiService apiService, AppConfig appConfig) {
        this.apiService = apiService;
        this.appConfig = appConfig;
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        // Page 1 is fixed, and SearchInitialCallback reports 2 as the next key, so the first
        // loadAfter requests page 2.
        apiService.getAnimesByViews(appCode, 1).enqueue(new SearchInitialCallback(callback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        // The app code is read per load, so pages fetched after a settings change use the new
        // code.
        String appCode = this.appConfig.getSettings().apiKey;
        apiService.getAnimesByViews(appCode, (Integer) params.key).enqueue(new SearchPrevCallback(callback, params));
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        // A key that is not an Integer throws ClassCastException at this cast, before any request
        // is queued.
        apiService.getAnimesByViews(appCode, (Integer) params.key).enqueue(new SearchNextCallback(callback, params));
    }
}
