package paging.source;

import org.jetbrains.annotations.NotNull;

import android.support.v4.media.MediaHelperKt;
import app.model.PagedResponse;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import paging.PageLoadCallback;
import paging.PositionalDataSource;

/**
 * Handles a loadBefore response by handing on the items of the page at params.key together with
 * the key before it.
 */
public final class GenrePrevCallback implements RetrofitCallback<PagedResponse> {
    public final PositionalDataSource.LoadParams params;
    public final PositionalDataSource.LoadCallback callback;

    public GenrePrevCallback(PageLoadCallback loadCallback, PositionalDataSource.LoadParams loadParams) {
        this.params = loadParams;
        this.callback = loadCallback;
    }

    @Override
    public void onResponse(@NotNull RetrofitCall<PagedResponse> retrofitCall, @NotNull RetrofitResponse<PagedResponse> retrofitResponse) {
        // Stays null unless the key is above 1, e.g. key 3 gives 2 and key 1 gives null.
        Integer valueOf = null;
        // A non-successful status delivers nothing.
        if (retrofitResponse.raw.isSuccessful) {
            PositionalDataSource.LoadCallback loadCallback = this.callback;
            // page 1 has no previous page
            if (((Integer) this.params.key).intValue() > 1) {
                valueOf = MediaHelperKt.subtractInt((Integer) this.params.key, 1);
            }
            loadCallback.onResult(valueOf, retrofitResponse.body.getData());
        }
    }

    @Override
    public void onFailure(@NotNull RetrofitCall<PagedResponse> retrofitCall, @NotNull Throwable th) {
    }
}
