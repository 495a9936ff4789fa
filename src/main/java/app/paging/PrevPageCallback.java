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
 * Hands a page loaded by loadBefore to the paging callback, together with the key for the page
 * before it.
 */
public final class PrevPageCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.AfterCallback callback;
    public final PositionalDataSource.LoadParams params;

    public PrevPageCallback(LoadCallback callback, PositionalDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(RetrofitCall<PagedResponse> call, RetrofitResponse<PagedResponse> response) {
        // Only a successful status reaches the callback. params.key must be a non-null Integer,
        // because unboxing it for the comparison throws on null.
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
