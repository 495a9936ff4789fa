/*
 * Completes a loadAfter request from SearchPageSource. A successful reply delivers its MediaItem2
 * data with the next key that c1_2.e returns for the current key and 1. Any other outcome delivers
 * an empty list with a null next key, which tells the paging library to stop loading forward.
 */
package app.paging;

import androidx.lifecycle.c1_2;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;
import app.model.MediaItem2;
import app.model.PagedResponse;
import org.jetbrains.annotations.NotNull;
import java.util.Collections;

public final class SearchNextCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public SearchNextCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        // Only a successful status delivers items; an error status or a failed request ends the
        // pages with an empty one.
        if (response.isSuccessful()) {
            List<MediaItem2> data = response.body().getData();
            // params.key holds the page just fetched; it is cast to Integer before it goes to
            // c1_2.e, so a key that is not an Integer throws ClassCastException.
            callback.onResult(data, c1_2.e((Integer) params.key, 1));
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }


    @Override
    public final void onFailure(@NotNull Call<PagedResponse> call, @NotNull Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
