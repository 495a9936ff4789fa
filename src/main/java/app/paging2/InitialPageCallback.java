package app.paging2;

import app.model.PagedResponse;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import org.jetbrains.annotations.NotNull;
import paging.PageCallback;
import paging.PageKeyedSource;

// Callback for the first page; hands on 2 as the next page key
public final class InitialPageCallback implements RetrofitCallback<PagedResponse> {

    public final PageKeyedSource.InitialResultCallback callback;

    public InitialPageCallback(PageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(RetrofitCall<PagedResponse> call, RetrofitResponse<PagedResponse> response) {
        // Only successful responses deliver a result. Error statuses and failures reach no
        // callback.
        if (response.raw.isSuccessful)
            callback.onResult(response.body.getData(), 2);
    }

    @Override
    public final void onFailure(@NotNull RetrofitCall<PagedResponse> call, @NotNull Throwable t) {
    }
}
