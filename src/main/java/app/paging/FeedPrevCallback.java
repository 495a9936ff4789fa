package app.paging;

import ads.AdUnit;
import datasource.LoadCallback;
import datasource.PositionalDataSource;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import java.util.List;
import org.jetbrains.annotations.NotNull;

/**
 * Previous-page handler for FeedPageSource, reading items rather than data from the body.
 */
public final class FeedPrevCallback implements RetrofitCallback<AdUnit> {

    public final PositionalDataSource.AfterCallback callback;
    public final PositionalDataSource.LoadParams params;

    public FeedPrevCallback(LoadCallback callback, PositionalDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<AdUnit> call, @NotNull RetrofitResponse<AdUnit> response) {
        // A key of 1 or less yields null. Key 5 becomes b_2.d(5, 1). A null params.key throws on
        // unboxing.
        if (response.raw.isSuccessful) {
            // The first page has no previous key
            Integer key = ((Integer) params.key) > 1 ? android.support.v4.media.b_2.d((Integer) params.key, 1) : null;
            List<AdUnit> data = response.body.getItems();
            callback.onResult(key, data);
        }
    }


    @Override
    public final void onFailure(@NotNull RetrofitCall<AdUnit> call, @NotNull Throwable t) {
    }
}
