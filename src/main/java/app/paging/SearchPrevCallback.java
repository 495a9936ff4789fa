package app.paging;

import datasource.LoadCallback;
import datasource.PositionalDataSource;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import java.util.List;
import media.MediaItem2;
import app.model.PagedResponse;

/**
 * Previous-page handler for SearchPageSource.
 */
public final class SearchPrevCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.AfterCallback callback;
    public final PositionalDataSource.LoadParams params;

    public SearchPrevCallback(LoadCallback callback, PositionalDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(RetrofitCall<PagedResponse> call, RetrofitResponse<PagedResponse> response) {
        // Keys above 1 go through b_2.d with 1, while key 1 gives null. A null params.key throws
        // on unboxing. Unsuccessful responses call nothing.
        if (response.raw.isSuccessful) {
            // The first page has no previous key
            Integer key = ((Integer) params.key) > 1 ? android.support.v4.media.b_2.d((Integer) params.key, 1) : null;
            List<MediaItem2> data = response.body.getData();
            callback.onResult(key, data);
        }
    }


    @Override
    public final void onFailure(RetrofitCall<PagedResponse> call, Throwable t) {
    }
}
