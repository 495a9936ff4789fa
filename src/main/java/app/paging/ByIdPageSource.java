/*
 * Serves Integer-keyed pages of MediaItem2 to the paging library, each fetched asynchronously
 * through ApiService.getAnimesByRating. loadInitial asks for page 1 and hands the reply to
 * InitialTailCallback. loadBefore and loadAfter request the page named by params.key and pass the
 * reply to PrevTailCallback or NextTailCallback, which work out the neighbouring keys.
 */
package app.paging;

import config.AppConfig;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import app.model.MediaItem2;
import app.network.ApiService;

/**
 * Pages of getAnimesByRating results for the app code, starting at page 1.
 */
public final class ByIdPageSource extends PageKeyedDataSource<Integer, MediaItem2> {

    public final ApiService apiService;
    public final AppConfig appConfig;

    public ByIdPageSource(ApiService apiService, AppConfig appConfig) {
        this.apiService = apiService;
        this.appConfig = appConfig;
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        // Page 1 is fixed here, and InitialTailCallback reports 2 as the next key, so the first
        // loadAfter asks for page 2.
        apiService.getAnimesByRating(appCode, 1).enqueue(new InitialTailCallback(callback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        // The app code is read on each load, so later pages follow whichever code is set
        // then.
        String appCode = this.appConfig.getSettings().apiKey;
        apiService.getAnimesByRating(appCode, (Integer) params.key).enqueue(new PrevTailCallback(callback, params));
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        // A key that is not an Integer throws ClassCastException at this cast, before any request
        // is queued.
        apiService.getAnimesByRating(appCode, (Integer) params.key).enqueue(new NextTailCallback(callback, params));
    }
}
