package app.paging2;

import app.network.ApiService;
import config.AppConfig;
import app.model.MediaItem2;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;

/**
 * Serves pages of MediaItem2 keyed by page number, all fetched through getMoviesByViews for the
 * current code.
 */
public final class ApiPageDataSource extends PageKeyedDataSource<Integer, MediaItem2> {

    public final ApiService api;
    public final AppConfig appConfig;

    public ApiPageDataSource(ApiService api, AppConfig appConfig) {

        this.api = api;
        this.appConfig = appConfig;
    }

    @Override
    public final void loadAfter(LoadParams params, LoadCallback callback) {
        // The page key goes straight through as the page number. The app code is read on every
        // load, so a settings switch affects later requests.
        api.getMoviesByViews(appConfig.getSettings().apiKey, (Integer) params.key)
                .enqueue(new NextPageCallback(callback, params));
    }

    @Override
    public final void loadBefore(LoadParams params, LoadCallback callback) {
        api.getMoviesByViews(appConfig.getSettings().apiKey, (Integer) params.key)
                .enqueue(new PreviousPageCallback(callback, params));
    }

    @Override
    public final void loadInitial(LoadInitialParams param, LoadInitialCallback callback) {
        // Always requests the first page
        api.getMoviesByViews(appConfig.getSettings().apiKey, 1)
                .enqueue(new InitialPageCallback(callback));
    }
}
