/*
 * Loads MediaItem2 pages keyed by an integer page number through getMoviesByYear. Each load
 * enqueues its Retrofit call with a callback object that turns the response into the page result
 * for the paging library. The data source keeps no state of its own besides the API service and
 * configuration it was given.
 */
package app.paging2;

import app.network.ApiService;
import config.AppConfig;
import app.model.MediaItem2;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;

/**
 * Same paging scheme as ApiPageDataSource, but fetched through getMoviesByYear. loadAfter
 * derives key+1, loadBefore derives key-1, and loadInitial requests page 1 and then offers 2.
 */
public final class AlternatePageDataSource extends PageKeyedDataSource<Integer, MediaItem2> {

    public final ApiService api;
    public final AppConfig appConfig;

    public AlternatePageDataSource(ApiService api, AppConfig appConfig) {
        this.api = api;
        this.appConfig = appConfig;
    }

    @Override
    public final void loadAfter(LoadParams params, final LoadCallback callback) {
        // The requested key goes to the API unchanged as the page number. The API key is read from
        // settings on every load.
        api.getMoviesByYear(appConfig.getSettings().apiKey, (Integer) params.key)
                .enqueue(new NextPageCallback(callback, params));
    }

    @Override
    public final void loadBefore(LoadParams params, final LoadCallback callback) {
        // This fetches the requested page itself. PreviousPageCallback chooses the earlier key
        // from the same params.
        api.getMoviesByYear(appConfig.getSettings().apiKey, (Integer) params.key)
                .enqueue(new PreviousPageCallback(callback, params));
    }

    @Override
    public final void loadInitial(LoadInitialParams param, LoadInitialCallback callback) {
        // The initial params are not consulted, so the requested initial load size has no effect
        // on this request.
        api.getMoviesByYear(appConfig.getSettings().apiKey, 1).enqueue(new InitialPageCallback(callback));
    }
}
