/*
 * Feeds a genre's anime list to the paging library one page at a time. Every request goes through
 * ApiClient's service with genreId, the apiKey from appConfig.getSettings() read on each call, and
 * the Integer page key. FeedPageCallback hands back loadInitial's result with 2 as the next key,
 * and each later callback derives the key for the step after that.
 */
package app.paging.feed;

import app.network.ApiClient;
import config.AppConfig;
import app.model.MediaItem2;

/**
 * Pages getAnimeGenreShow for genreId. loadAfter hands results to FeedAfterCallback and loadBefore to
 * FeedLoadCallback, so each follows that class's key rule.
 */
public final class FeedPageSource extends androidx.paging.PageKeyedDataSource<Integer, MediaItem2> {
    public final AppConfig appConfig;
    public final String genreId;

    public FeedPageSource(String id, AppConfig appPrefs) {
        appConfig = appPrefs;
        genreId = id;
    }

    @Override
    public final void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        ApiClient.getService().getAnimeGenreShow(genreId, appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new FeedAfterCallback(loadCallback, loadParams));
    }

    @Override
    public final void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        // FeedLoadCallback reports no earlier key once the key is 1 or lower, which ends backward
        // paging there.
        ApiClient.getService().getAnimeGenreShow(genreId, appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new FeedLoadCallback(loadCallback, loadParams));
    }

    /**
     * loadInitial always requests page 1.
     */
    @Override
    public final void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams params, androidx.paging.PageKeyedDataSource.LoadInitialCallback loadCallback) {
        // LoadInitialParams are not forwarded to the request.
        ApiClient.getService().getAnimeGenreShow(genreId, appConfig.getSettings().apiKey, 1).enqueue(new FeedPageCallback(loadCallback));
    }
}
