package app.paging2;

import app.network.ApiService;
import config.AppConfig;
import media.MediaItem2;
import paging.LoadCallback;
import paging.PageCallback;
import paging.PageKeyedSource;

/**
 * Same paging scheme as ApiPageDataSource, but fetched through getMoviesByYear. loadInitial
 * derives key+1, loadRange derives key-1, and loadAfter requests page 1 and then offers 2.
 */
public final class AlternatePageDataSource extends PageKeyedSource<Integer, MediaItem2> {

    public final ApiService api;
    public final AppConfig executor;

    public AlternatePageDataSource(ApiService api, AppConfig executor) {
        this.api = api;
        this.executor = executor;
    }

    @Override
    public final void loadInitial(LoadParams params, final LoadCallback callback) {
        api.getMoviesByYear(executor.getProfile().id, (Integer) params.key)
                .enqueue(new NextPageCallback(callback, params));
    }

    @Override
    public final void loadRange(LoadParams params, final LoadCallback callback) {
        api.getMoviesByYear(executor.getProfile().id, (Integer) params.key)
                .enqueue(new PreviousPageCallback(callback, params));
    }

    @Override
    public final void loadAfter(BeforeLoadParams param, PageCallback callback) {
        api.getMoviesByYear(executor.getProfile().id, 1).enqueue(new InitialPageCallback(callback));
    }
}
