package mediasources;

import androidx.paging.PageKeyedDataSource;

import app.model.MediaItem2;
import app.model.PagedResponse;
import app.paging2.InitialPageCallback;
import app.paging2.NextPageCallback;
import app.paging2.PreviousPageCallback;

import retrofit2.Call;

/**
 * A movie catalogue list, a page a request, page 1 first.
 */
final class MoviePageSource extends PageKeyedDataSource<Integer, MediaItem2> {

    interface Endpoint {
        Call<PagedResponse> page(int page);
    }

    private final Endpoint endpoint;

    MoviePageSource(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, MediaItem2> callback) {
        endpoint.page(1).enqueue(new InitialPageCallback(callback));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, MediaItem2> callback) {
        endpoint.page(params.key).enqueue(new PreviousPageCallback(callback, params));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, MediaItem2> callback) {
        endpoint.page(params.key).enqueue(new NextPageCallback(callback, params));
    }
}
