package app.paging2;

import app.network.ApiService;
import config.AppConfig;
import media.MediaItem2;
import paging.LoadCallback;
import paging.PageCallback;
import paging.PageKeyedSource;

/**
 * Serves pages of MediaItem2 keyed by page number, all fetched through getMoviesByViews for the
 * current profile.
 */
public final class ApiPageDataSource extends PageKeyedSource<Integer, MediaItem2> {

    public final ApiService api;
    public final AppConfig executor;

    public ApiPageDataSource(ApiService api, AppConfig executor) {

        this.api = api;
        this.executor = executor;
    }

    @Override
    public final void loadInitial(LoadParams params, LoadCallback callback) {
        // The page key goes straight through as the page number. The profile id is read on every
        // load, so a profile switch affects later requests.
        api.getMoviesByViews(executor.getProfile().id, (Integer) params.key)
                .enqueue(new StreamCountdownTimer(callback, params));
    }

    @Override
    public final void loadRange(LoadParams params, LoadCallback callback) {
        api.getMoviesByViews(executor.getProfile().id, (Integer) params.key)
                .enqueue(new CategoryController(callback, params));
    }

    @Override
    public final void loadAfter(BeforeLoadParams param, PageCallback callback) {
        // Always requests the first page
        api.getMoviesByViews(executor.getProfile().id, 1)
                .enqueue(new LoadAfterCallback(callback));
    }
}
