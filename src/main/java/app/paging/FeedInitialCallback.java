package app.paging;

import ads.AdUnit;
import datasource.PageCallback;
import datasource.PositionalDataSource;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import java.util.List;
import org.jetbrains.annotations.NotNull;

/**
 * Completes the initial load of FeedPageSource with the items of the AdUnit body.
 */
public final class FeedInitialCallback implements RetrofitCallback<AdUnit> {

    public final PositionalDataSource.InitialCallback initialCallback;

    public FeedInitialCallback(PageCallback callback) {
        this.initialCallback = callback;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<AdUnit> call, @NotNull RetrofitResponse<AdUnit> response) {
        // Only successful responses deliver, and a null body throws at getItems. 2 is passed with
        // every initial result.
        if (response.raw.isSuccessful) {
            List<AdUnit> data = response.body.getItems();
            initialCallback.onResult(data, 2);
        }
    }


    @Override
    public final void onFailure(@NotNull RetrofitCall<AdUnit> call, @NotNull Throwable t) {
    }
}
