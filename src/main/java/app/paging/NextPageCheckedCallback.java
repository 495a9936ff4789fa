/*
 * Completes a loadAfter request from ItemPageSource. A successful reply delivers its MediaItem2
 * data with the next key that c1_2.e returns for the current key and 1. An error status or a
 * failed call delivers an empty list with a null next key, so the paging library loads no further
 * pages forward.
 */
package app.paging;

import androidx.lifecycle.c1_2;
import androidx.paging.PageKeyedDataSource.LoadCallback;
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

public final class NextPageCheckedCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public NextPageCheckedCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onResponse(@NotNull Call<PagedResponse> call, @NotNull Response<PagedResponse> response) {
        if (response.isSuccessful()) {
            // A missing body throws NullPointerException here. Unsuccessful responses and failures
            // end the pages with an empty one.
            List<MediaItem2> data = Objects.requireNonNull(response.body()).getData();
            // The next key comes from c1_2.e with the current key and 1. A params.key that is not
            // an Integer throws ClassCastException at the cast.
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
