/*
 * Turns the Retrofit outcome of a forward page load into a paging result. A successful response
 * delivers the body's data, with the next key computed by c1_2.e from the requested key and 1. An
 * error status or a failure delivers an empty list with a null next key, which stops further
 * forward loads.
 */
package app.paging2;

import androidx.lifecycle.c1_2;
import app.model.PagedResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.jetbrains.annotations.NotNull;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;
import java.util.Collections;

// Callback for the page after the requested key
public final class NextPageCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadCallback callback;
    /**
     * This keeps the key of the page that was requested, so it is still available when the
     * asynchronous response arrives.
     */
    public final PageKeyedDataSource.LoadParams params;

    public NextPageCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(@NotNull Call<PagedResponse> call,
                           @NotNull Response<PagedResponse> response) {
        if (response.isSuccessful())
            callback.onResult(response.body().getData(), c1_2.e((Integer) params.key, 1));
        else
            callback.onResult(Collections.emptyList(), null);
    }

    @Override
    public final void onFailure(@NotNull Call<PagedResponse> call, @NotNull Throwable t) {
        // Failures are not retried, and the null key ends paging forward for this source.
        callback.onResult(Collections.emptyList(), null);
    }
}
