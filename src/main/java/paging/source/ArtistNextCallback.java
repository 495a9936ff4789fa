/*
 * Completes a loadAfter request: the page's items with a next key derived from the requested key
 * on success, or an empty page with no next key on an error status or failure.
 */
package paging.source;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.c1_2;
import app.model.PagedResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.MediaItem2;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;
import java.util.Collections;

public final class ArtistNextCallback implements Callback<PagedResponse> {
    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public ArtistNextCallback(LoadCallback loadCallback, PageKeyedDataSource.LoadParams loadParams) {
        this.callback = loadCallback;
        this.params = loadParams;
    }

    @Override
    public void onResponse(@NotNull Call<PagedResponse> retrofitCall, @NotNull Response<PagedResponse> retrofitResponse) {
        if (retrofitResponse.isSuccessful()) {
            List<MediaItem2> data = retrofitResponse.body().getData();
            // The next key is the value c1_2.e returns for params.key and 1; the library hands it
            // back as the key of the next loadAfter.
            this.callback.onResult(data, c1_2.e((Integer) this.params.key, 1));
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public void onFailure(@NotNull Call<PagedResponse> retrofitCall, @NotNull Throwable t) {
        // A null next key stops further loadAfter calls after a failure.
        callback.onResult(Collections.emptyList(), null);
    }
}
