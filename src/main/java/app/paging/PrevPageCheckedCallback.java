/*
 * Completes a loadBefore request from ItemPageSource. A successful reply delivers its MediaItem2
 * data with a previous key built from the current one. An error status or a failed call delivers
 * an empty list with a null key, which stops the paging library from loading earlier pages.
 */
package app.paging;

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

public final class PrevPageCheckedCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public PrevPageCheckedCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull Call<PagedResponse> call, @NotNull Response<PagedResponse> response) {
        if (response.isSuccessful()) {
            // The first page has no previous key
            Integer key = ((Integer) params.key) > 1 ? android.support.v4.media.b_2.d((Integer) params.key, 1) : null;
            // requireNonNull makes a successful reply without a body throw NullPointerException
            // here, after the key has been computed.
            List<MediaItem2> data = Objects.requireNonNull(response.body()).getData();
            callback.onResult(data, key);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }


    @Override
    public final void onFailure(@NotNull Call<PagedResponse> call, @NotNull Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
