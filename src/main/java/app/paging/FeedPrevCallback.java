/*
 * Completes a loadBefore request from FeedPageSource. A successful reply delivers its AdUnit items
 * with a previous key built from the current one. Any other outcome delivers an empty list with a
 * null key, so no earlier pages are requested.
 */
package app.paging;

import app.model.AdUnit;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import java.util.Collections;

public final class FeedPrevCallback implements Callback<AdUnit> {

    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public FeedPrevCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull Call<AdUnit> call, @NotNull Response<AdUnit> response) {
        if (response.isSuccessful()) {
            // The first page has no previous key
            Integer key = ((Integer) params.key) > 1 ? android.support.v4.media.b_2.d((Integer) params.key, 1) : null;
            List<AdUnit> data = response.body().getItems();
            callback.onResult(data, key);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }


    @Override
    public final void onFailure(@NotNull Call<AdUnit> call, @NotNull Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
