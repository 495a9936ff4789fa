/*
 * Handles the page-1 reply for SearchPageSource. A successful reply passes the body's MediaItem2
 * data to the initial callback with a null previous key and 2 as the next key. An error status or
 * a network failure passes an empty list with both keys null, so no further pages are requested in
 * either direction.
 */
package app.paging;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;
import app.model.MediaItem2;
import app.model.PagedResponse;
import org.jetbrains.annotations.NotNull;
import java.util.Collections;

public final class SearchInitialCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadInitialCallback initialCallback;


    public SearchInitialCallback(LoadInitialCallback callback) {
        this.initialCallback = callback;
    }

    @Override
    public final void onResponse(@NotNull Call<PagedResponse> call, @NotNull Response<PagedResponse> response) {
        if (response.isSuccessful()) {
            List<MediaItem2> data = response.body().getData();
            initialCallback.onResult(data, null, 2);
        } else {
            initialCallback.onResult(Collections.emptyList(), null, null);
        }
    }


    @Override
    public final void onFailure(@NotNull Call<PagedResponse> call, @NotNull Throwable t) {
        initialCallback.onResult(Collections.emptyList(), null, null);
    }
}
