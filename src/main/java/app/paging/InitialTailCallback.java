/*
 * Handles the page-1 reply for ByIdPageSource. A successful reply passes its MediaItem2 data to
 * the initial callback with no previous key and 2 as the next key, which matches the fixed page 1
 * that loadInitial requests. An error status or a failure passes an empty list with both keys
 * null.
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
import java.util.Collections;

public final class InitialTailCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadInitialCallback initialCallback;


    public InitialTailCallback(LoadInitialCallback callback) {
        this.initialCallback = callback;
    }

    @Override
    public final void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        if (response.isSuccessful()) {
            List<MediaItem2> data = response.body().getData();
            initialCallback.onResult(data, null, 2);
        } else {
            initialCallback.onResult(Collections.emptyList(), null, null);
        }
    }


    @Override
    public final void onFailure(Call<PagedResponse> call, Throwable t) {
        initialCallback.onResult(Collections.emptyList(), null, null);
    }
}
