package app.paging;

import ads.AdUnit;
import androidx.lifecycle.c1_2;
import datasource.LoadCallback;
import datasource.PositionalDataSource;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import java.util.List;
import org.jetbrains.annotations.NotNull;

/**
 * Next-page handler for FeedPageSource. The following key is derived from params.key and 1.
 */
public final class FeedNextCallback implements RetrofitCallback<AdUnit> {

    public final PositionalDataSource.AfterCallback callback;
    public final PositionalDataSource.LoadParams params;

    public FeedNextCallback(LoadCallback callback, PositionalDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<AdUnit> call, @NotNull RetrofitResponse<AdUnit> response) {
        // An unsuccessful status or a failure calls nothing. A null body throws at getItems.
        if (response.raw.isSuccessful) {
            List<AdUnit> data = response.body.getItems();
            callback.onResult(c1_2.e((Integer) params.key, 1), data);
        }
    }


    @Override
    public final void onFailure(@NotNull RetrofitCall<AdUnit> call, @NotNull Throwable t) {
    }
}
