package paging.source;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LifecycleMath;
import app.model.PagedResponse;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import media.MediaItem2;
import paging.PageLoadCallback;
import paging.PositionalDataSource;

/**
 * Handles a loadAfter response by handing on the items of the page at params.key together with the
 * key after it.
 */
public final class CategoryNextCallback implements RetrofitCallback<PagedResponse> {
    public final PositionalDataSource.LoadCallback callback;
    public final PositionalDataSource.LoadParams params;

    public CategoryNextCallback(PageLoadCallback loadCallback, PositionalDataSource.LoadParams loadParams) {
        this.callback = loadCallback;
        this.params = loadParams;
    }

    @Override
    public void onResponse(@NotNull RetrofitCall<PagedResponse> retrofitCall, @NotNull RetrofitResponse<PagedResponse> retrofitResponse) {
        if (retrofitResponse.raw.isSuccessful) {
            List<MediaItem2> data = retrofitResponse.body.getData();
            // The next key is key + 1 whatever the list size, e.g. key 4 gives 5.
            this.callback.onResult(LifecycleMath.addInt((Integer) this.params.key, 1), data);
        }
    }

    @Override
    public void onFailure(@NotNull RetrofitCall<PagedResponse> retrofitCall, @NotNull Throwable th) {
    }
}
