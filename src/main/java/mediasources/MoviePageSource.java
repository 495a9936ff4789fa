/*
 * Loads a page-numbered list of MediaItem2 through an Endpoint that turns a page number into a
 * Retrofit call, enqueued so the request runs off the calling thread. Each load wraps the
 * library's callback in an InitialPageCallback, PreviousPageCallback or NextPageCallback that
 * receives the response. The static factory gives every invalidation a new source over the same
 * Endpoint.
 */
package mediasources;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.model.MediaItem2;
import app.model.PagedResponse;
import app.paging2.InitialPageCallback;
import app.paging2.NextPageCallback;
import app.paging2.PreviousPageCallback;

import retrofit2.Call;

/**
 * A list of titles (a movie catalogue, a network's, a cast member's), a page a request, page 1 first.
 */
public final class MoviePageSource extends PageKeyedDataSource<Integer, MediaItem2> {

    /**
     * The one seam between paging and the API: any endpoint taking a page number can back a list.
     */
    public interface Endpoint {
        Call<PagedResponse> page(int page);
    }

    /** Makes a new list of the endpoint's pages on each create(). */
    public static DataSource.Factory<Integer, MediaItem2> factory(Endpoint endpoint) {
        return new DataSource.Factory<Integer, MediaItem2>() {
            @Override
            public DataSource<Integer, MediaItem2> create() {
                return new MoviePageSource(endpoint);
            }
        };
    }

    private final Endpoint endpoint;

    MoviePageSource(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, MediaItem2> callback) {
        // The requested load size is ignored; the first load is always page 1.
        endpoint.page(1).enqueue(new InitialPageCallback(callback));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, MediaItem2> callback) {
        // Fetches exactly the page named by params.key, the key the library got from an earlier
        // load's callback; params goes along to the callback as well.
        endpoint.page(params.key).enqueue(new PreviousPageCallback(callback, params));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, MediaItem2> callback) {
        endpoint.page(params.key).enqueue(new NextPageCallback(callback, params));
    }
}
