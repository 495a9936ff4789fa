/*
 * Handles the page-1 reply for ItemPageSource. A successful reply hands its MediaItem2 data to the
 * initial callback with no previous key and 2 as the next key. An error status or a failed call
 * hands over an empty list with both keys null, which ends paging in both directions.
 */
package app.paging;

import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;
import java.util.Objects;
import app.model.MediaItem2;
import app.model.PagedResponse;
import org.jetbrains.annotations.NotNull;
import java.util.Collections;

public final class InitialPageCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadInitialCallback initialCallback;

    public InitialPageCallback(LoadInitialCallback callback) {
        this.initialCallback = callback;
    }

    @Override
    public final void onResponse(@NotNull Call<PagedResponse> call, @NotNull Response<PagedResponse> response) {
        if (response.isSuccessful()) {
            // Objects.requireNonNull makes a successful reply with no body throw
            // NullPointerException here, not inside getData.
            List<MediaItem2> data = Objects.requireNonNull(response.body()).getData();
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
