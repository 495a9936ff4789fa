package app.paging;

import datasource.PageCallback;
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
 * Completes the initial load of ItemPageSource, which always requests page 1.
 */
public final class InitialPageCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.InitialCallback initialCallback;

    public InitialPageCallback(PageCallback callback) {
        this.initialCallback = callback;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<PagedResponse> call, @NotNull RetrofitResponse<PagedResponse> response) {
        if (response.raw.isSuccessful) {
            // A successful response with no body throws NullPointerException here. The fixed 2 is
            // passed with every initial result.
            List<MediaItem2> data = Objects.requireNonNull(response.body).getData();
            initialCallback.onResult(data, 2);
        }
    }


    @Override
    public final void onFailure(@NotNull RetrofitCall<PagedResponse> call, @NotNull Throwable t) {
    }
}
