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
 * Next-page handler for TailItemPageSource. The following key comes from c1_2.e applied to
 * params.key and 1.
 */
public final class NextItemCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.AfterCallback callback;
    public final PositionalDataSource.LoadParams params;

    public NextItemCallback(LoadCallback callback, PositionalDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(RetrofitCall<PagedResponse> call, RetrofitResponse<PagedResponse> response) {
        // Nothing is delivered unless the status is successful. onFailure is empty, so a failed
        // request never calls the callback.
        if (response.raw.isSuccessful) {
            List<MediaItem2> data = response.body.getData();
            callback.onResult(c1_2.e((Integer) params.key, 1), data);
        }
    }


    @Override
    public final void onFailure(@NotNull RetrofitCall<PagedResponse> call, @NotNull Throwable t) {
    }
}
