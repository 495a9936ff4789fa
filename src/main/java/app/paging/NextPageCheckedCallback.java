package app.paging;

import androidx.lifecycle.c1_2;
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
 * Next-page handler for ItemPageSource. The key for the following page is derived from params.key
 * and 1.
 */
public final class NextPageCheckedCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.AfterCallback callback;
    public final PositionalDataSource.LoadParams params;

    public NextPageCheckedCallback(LoadCallback callback, PositionalDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<PagedResponse> call, @NotNull RetrofitResponse<PagedResponse> response) {
        if (response.raw.isSuccessful) {
            // A missing body throws NullPointerException here. Unsuccessful responses and failures
            // invoke no callback.
            List<MediaItem2> data = Objects.requireNonNull(response.body).getData();
            callback.onResult(c1_2.e((Integer) params.key, 1), data);
        }
    }


    @Override
    public final void onFailure(@NotNull RetrofitCall<PagedResponse> call, @NotNull Throwable t) {
    }
}
