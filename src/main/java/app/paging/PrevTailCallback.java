package app.paging;

import datasource.LoadCallback;
import datasource.PositionalDataSource;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import java.util.List;
import media.MediaItem2;
import app.model.PagedResponse;
import org.jetbrains.annotations.NotNull;

/**
 * Previous-page handler for ByIdPageSource.
 */
public final class PrevTailCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.AfterCallback callback;
    public final PositionalDataSource.LoadParams params;

    public PrevTailCallback(LoadCallback callback, PositionalDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<PagedResponse> call, @NotNull RetrofitResponse<PagedResponse> response) {
        // A params.key of 1 or less yields null, and higher values go through b_2.d with 1. A null
        // params.key throws on unboxing. Only successful statuses reach the callback.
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
