package app.paging2;

import app.model.PagedResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.jetbrains.annotations.NotNull;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;
import java.util.Collections;

// Callback for the page before the requested key; no earlier key below page 1
public final class PreviousPageCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadParams params;
    public final PageKeyedDataSource.LoadCallback callback;

    public PreviousPageCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(@NotNull Call<PagedResponse> call, @NotNull Response<PagedResponse> response) {
        // Items go out only on success, paired with the fetched page's data; any other status ends
        // the pages with an empty one.
        if (response.isSuccessful()) {
            // For key 3 the previous key is 2. At key 1 or below it is null, marking that no
            // earlier page exists.
            final Integer previousKey = ((Integer) params.key > 1) ? android.support.v4.media.b_2.d((Integer) params.key, 1) : null;
            callback.onResult(response.body().getData(), previousKey);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public final void onFailure(@NotNull Call<PagedResponse> call, @NotNull Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
