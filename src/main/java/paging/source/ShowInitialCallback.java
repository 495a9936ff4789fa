package paging.source;

import org.jetbrains.annotations.NotNull;

import app.model.PagedResponse;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import paging.PageCallback;
import paging.PositionalDataSource;

/**
 * Delivers the first page fetched by ShowPageSource.loadInitial.
 */
public final class ShowInitialCallback implements RetrofitCallback<PagedResponse> {
    public final PositionalDataSource.InitialCallback callback;

    public ShowInitialCallback(PageCallback pageCallback) {
        this.callback = pageCallback;
    }

    @Override
    public void onResponse(@NotNull RetrofitCall<PagedResponse> retrofitCall, @NotNull RetrofitResponse<PagedResponse> retrofitResponse) {
        // A non-successful status delivers nothing to the callback.
        if (retrofitResponse.raw.isSuccessful) {
            // 2 is one past page 1, the page that loadInitial requests.
            this.callback.onResult(retrofitResponse.body.getData(), 2);
        }
    }

    @Override
    public void onFailure(@NotNull RetrofitCall<PagedResponse> retrofitCall, @NotNull Throwable th) {
    }
}
