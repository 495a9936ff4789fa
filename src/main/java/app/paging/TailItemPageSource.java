/*
 * Feeds Integer-keyed pages of MediaItem2 to the paging library, fetching each one asynchronously
 * through ApiService.getAnimesLatestAdded. loadInitial asks for page 1 and hands the reply to
 * InitialItemCallback. loadBefore and loadAfter request the page held in params.key and pass the
 * reply to PrevItemCallback or NextItemCallback, which supply the neighbouring keys.
 */
package app.paging;

import config.AppConfig;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import app.model.MediaItem2;
import app.network.ApiService;

/**
 * Paged list for the app code: every page comes from getAnimesLatestAdded.
 */
public final class TailItemPageSource extends PageKeyedDataSource<Integer, MediaItem2> {

    public final ApiService apiService;
    public final AppConfig appConfig;

    public TailItemPageSource(ApiService apiService, AppConfig appConfig) {
        this.apiService = apiService;
        this.appConfig = appConfig;
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        // Page 1 is fixed, and InitialItemCallback reports 2 as the next key, so the first
        // loadAfter requests page 2.
        apiService.getAnimesLatestAdded(appCode, 1).enqueue(new InitialItemCallback(callback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        // The app code is read per load, so pages fetched after a settings change use the new
        // code.
        String appCode = this.appConfig.getSettings().apiKey;
        apiService.getAnimesLatestAdded(appCode, (Integer) params.key).enqueue(new PrevItemCallback(callback, params));
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        String appCode = this.appConfig.getSettings().apiKey;
        // A key that is not an Integer throws ClassCastException at this cast, before any request
        // is queued.
        apiService.getAnimesLatestAdded(appCode, (Integer) params.key).enqueue(new NextItemCallback(callback, params));
    }
}
