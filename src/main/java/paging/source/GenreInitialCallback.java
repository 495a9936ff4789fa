/*
 * Converts the Retrofit response for page 1 into the initial result for the paging library: the
 * page's items with next key 2 on success, or an empty list and two null keys on an error status
 * or failure.
 */
package paging.source;

import org.jetbrains.annotations.NotNull;

import app.model.PagedResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import java.util.Collections;

public final class GenreInitialCallback implements Callback<PagedResponse> {
    /**
     * Each path below calls onResult on it exactly once, as the paging library expects for every
     * load.
     */
    public final PageKeyedDataSource.LoadInitialCallback callback;

    public GenreInitialCallback(LoadInitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(@NotNull Call<PagedResponse> retrofitCall, @NotNull Response<PagedResponse> retrofitResponse) {
        // A non-successful status delivers an empty first page to the callback.
        if (retrofitResponse.isSuccessful()) {
            // GenrePageSource loads page 1 first, so 2 is the next page; the null previous key
            // ends the list at its start.
            this.callback.onResult(retrofitResponse.body().getData(), null, 2);
        } else {
            callback.onResult(Collections.emptyList(), null, null);
        }
    }

    @Override
    public void onFailure(@NotNull Call<PagedResponse> retrofitCall, @NotNull Throwable t) {
        callback.onResult(Collections.emptyList(), null, null);
    }
}
