package app.paging;

import datasource.LoadCallback;
import datasource.PositionalDataSource;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import java.util.List;
import java.util.Objects;
import media.MediaItem2;
import app.model.PagedResponse;
import org.jetbrains.annotations.NotNull;

/**
 * Previous-page handler for ItemPageSource. It checks the response body for null explicitly before
 * reading it.
 */
public final class PrevPageCheckedCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.AfterCallback callback;
    public final PositionalDataSource.LoadParams params;

    public PrevPageCheckedCallback(LoadCallback callback, PositionalDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<PagedResponse> call, @NotNull RetrofitResponse<PagedResponse> response) {
        // A key of 1 or less yields null. Key 3 becomes b_2.d(3, 1). A null params.key throws on
        // unboxing.
        if (response.raw.isSuccessful) {
            // The first page has no previous key
            Integer key = ((Integer) params.key) > 1 ? android.support.v4.media.b_2.d((Integer) params.key, 1) : null;
            // A missing body throws NullPointerException here and never reaches getData.
            List<MediaItem2> data = Objects.requireNonNull(response.body).getData();
            callback.onResult(key, data);
        }
    }


    @Override
    public final void onFailure(@NotNull RetrofitCall<PagedResponse> call, @NotNull Throwable t) {
    }
}
