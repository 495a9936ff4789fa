package app.paging;

import androidx.lifecycle.c1_2;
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
 * Next-page handler for ByIdPageSource. The following key is derived from params.key and 1.
 */
public final class NextTailCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.AfterCallback callback;
    public final PositionalDataSource.LoadParams params;

    public NextTailCallback(LoadCallback callback, PositionalDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<PagedResponse> call, @NotNull RetrofitResponse<PagedResponse> response) {
        // An unsuccessful status or a failure calls nothing. A null body throws at getData.
        if (response.raw.isSuccessful) {
            List<MediaItem2> data = response.body.getData();
            callback.onResult(c1_2.e((Integer) params.key, 1), data);
        }
    }


    @Override
    public final void onFailure(@NotNull RetrofitCall<PagedResponse> call, @NotNull Throwable t) {
    }
}
