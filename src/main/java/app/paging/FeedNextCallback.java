/*
 * Completes a loadAfter request from FeedPageSource. A successful reply passes its AdUnit items
 * together with the key returned by c1_2.e for the current key and 1. An error status or a failed
 * call passes an empty list with a null next key, which stops loading forward.
 */
package app.paging;

import app.model.AdUnit;
import androidx.lifecycle.c1_2;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import java.util.Collections;

public final class FeedNextCallback implements Callback<AdUnit> {

    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public FeedNextCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(@NotNull Call<AdUnit> call, @NotNull Response<AdUnit> response) {
        // An unsuccessful status or a failure ends the pages with an empty one. A null body throws at getItems.
        if (response.isSuccessful()) {
            List<AdUnit> data = response.body().getItems();
            // params.key holds the page just fetched; a key that is not an Integer throws
            // ClassCastException at this cast.
            callback.onResult(data, c1_2.e((Integer) params.key, 1));
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }


    @Override
    public final void onFailure(@NotNull Call<AdUnit> call, @NotNull Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
