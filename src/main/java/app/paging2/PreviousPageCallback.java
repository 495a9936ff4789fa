package app.paging2;

import app.model.PagedResponse;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import org.jetbrains.annotations.NotNull;
import paging.LoadCallback;
import paging.PageKeyedSource;

// Callback for the page before the requested key; no earlier key below page 1
public final class PreviousPageCallback implements RetrofitCallback<PagedResponse> {

    public final PageKeyedSource.LoadParams params;
    public final PageKeyedSource.ResultCallback callback;

    public PreviousPageCallback(LoadCallback callback, PageKeyedSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<PagedResponse> call, @NotNull RetrofitResponse<PagedResponse> response) {
        // Results go out only on success, paired with the fetched page's data.
        if (response.raw.isSuccessful) {
            // For key 3 the previous key is 2. At key 1 or below it is null, marking that no
            // earlier page exists.
            final Integer previousKey = ((Integer) params.key > 1) ? android.support.v4.media.IntegerOps.subtractInt((Integer) params.key, 1) : null;
            callback.onResult(previousKey, response.body.getData());
        }
    }

    @Override
    public final void onFailure(@NotNull RetrofitCall<PagedResponse> call, @NotNull Throwable t) {
    }
}
