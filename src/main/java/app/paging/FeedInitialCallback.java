/*
 * Handles the page-1 reply for FeedPageSource. A successful reply passes its AdUnit items to the
 * initial callback with no previous key and 2 as the next key. An error status or a failed call
 * passes an empty list with both keys null, so the paging library loads no neighbouring pages.
 */
package app.paging;

import app.model.AdUnit;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import java.util.Collections;

public final class FeedInitialCallback implements Callback<AdUnit> {

    public final PageKeyedDataSource.LoadInitialCallback initialCallback;

    public FeedInitialCallback(LoadInitialCallback callback) {
        this.initialCallback = callback;
    }

    @Override
    public final void onResponse(@NotNull Call<AdUnit> call, @NotNull Response<AdUnit> response) {
        if (response.isSuccessful()) {
            List<AdUnit> data = response.body().getItems();
            initialCallback.onResult(data, null, 2);
        } else {
            initialCallback.onResult(Collections.emptyList(), null, null);
        }
    }


    @Override
    public final void onFailure(@NotNull Call<AdUnit> call, @NotNull Throwable t) {
        initialCallback.onResult(Collections.emptyList(), null, null);
    }
}
