package app.paging;

import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;
import app.model.MediaItem2;
import app.model.PagedResponse;
import java.util.Collections;

/**
 * Hands a page loaded by loadBefore to the paging callback, together with the key for the page
 * before it.
 */
public final class PrevPageCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public PrevPageCallback(LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        // Only a successful status delivers items; any other ends the pages with an empty one. params.key must be a non-null Integer,
        // because unboxing it for the comparison throws on null.
        if (response.isSuccessful()) {
            // The first page has no previous key
            Integer key = ((Integer) params.key) > 1 ? android.support.v4.media.b_2.d((Integer) params.key, 1) : null;
            List<MediaItem2> data = response.body().getData();
            callback.onResult(data, key);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }


    @Override
    public final void onFailure(Call<PagedResponse> call, Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
