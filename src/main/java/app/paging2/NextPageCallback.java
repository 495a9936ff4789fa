package app.paging2;

import androidx.lifecycle.LifecycleMath;
import app.model.PagedResponse;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import org.jetbrains.annotations.NotNull;
import paging.LoadCallback;
import paging.PageKeyedSource;

// Callback for the page after the requested key
public final class NextPageCallback implements RetrofitCallback<PagedResponse> {

    public final PageKeyedSource.ResultCallback callback;
    public final PageKeyedSource.LoadParams params;

    public NextPageCallback(LoadCallback callback, PageKeyedSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<PagedResponse> call,
                           @NotNull RetrofitResponse<PagedResponse> response) {
        // The next key is the requested key plus one, for example 4 becomes 5. It is offered on
        // every successful response, even when the page is empty.
        if (response.raw.isSuccessful)
            callback.onResult(LifecycleMath.add((Integer) params.key, 1), response.body.getData());
    }

    @Override
    public final void onFailure(@NotNull RetrofitCall<PagedResponse> call, @NotNull Throwable t) {
    }
}
