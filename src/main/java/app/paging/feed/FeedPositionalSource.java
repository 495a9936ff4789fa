package app.paging.feed;

import app.network.ApiClient;
import config.AppConfig;
import app.model.MediaItem2;

/**
 * Pages getSeriesGenreShow for genreId, reading the session token anew on every request.
 */
public final class FeedPositionalSource extends androidx.paging.PageKeyedDataSource<Integer, MediaItem2> {
    public final AppConfig appConfig;
    public final String genreId;

    public FeedPositionalSource(String id, AppConfig appPrefs) {
        appConfig = appPrefs;
        genreId = id;
    }

    /**
     * loadAfter and loadBefore send the Integer held in params.key; the cast throws if it holds another type.
     */
    @Override
    public final void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        ApiClient.getService().getSeriesGenreShow(genreId, appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new FeedAfterCallback(loadCallback, loadParams));
    }

    @Override
    public final void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams loadParams, androidx.paging.PageKeyedDataSource.LoadCallback loadCallback) {
        ApiClient.getService().getSeriesGenreShow(genreId, appConfig.getSettings().apiKey, (Integer) loadParams.key).enqueue(new ReviewLoadCallback(loadCallback, loadParams));
    }

    /**
     * loadInitial always requests page 1, whatever params holds.
     */
    @Override
    public final void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams params, androidx.paging.PageKeyedDataSource.LoadInitialCallback loadCallback) {
        ApiClient.getService().getSeriesGenreShow(genreId, appConfig.getSettings().apiKey, 1).enqueue(new ReviewPageCallback(loadCallback));
    }
}
