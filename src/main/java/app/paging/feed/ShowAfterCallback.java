/*
 * Maps the Retrofit result of a forward page request from ShowPositionalSource into the paging
 * LoadCallback, giving the items and a key derived from the requested one for the page after it.
 */
package app.paging.feed;

import androidx.lifecycle.c1_2;

import java.util.List;

import app.model.MediaItem2;
import org.jetbrains.annotations.NotNull;
import app.model.PagedResponse;
import java.util.Collections;

/**
 * Delivers data with a key computed by c1_2.e from params.key and 1.
 */
public final class ShowAfterCallback implements retrofit2.Callback<PagedResponse> {


    public final androidx.paging.PageKeyedDataSource.LoadCallback callback;
    /**
     * Kept for the requested key, read only on success to derive the next key.
     */
    public final androidx.paging.PageKeyedDataSource.LoadParams params;

    public ShowAfterCallback(androidx.paging.PageKeyedDataSource.LoadCallback loadCallback, androidx.paging.PageKeyedDataSource.LoadParams params) {
        callback=loadCallback;
        this.params=params;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<PagedResponse> call, @NotNull retrofit2.Response<PagedResponse> retrofitResponse) {

        // An unsuccessful response or a failure passes an empty page with no next key.
        if (retrofitResponse.isSuccessful()) {
            List<MediaItem2> list = retrofitResponse.body().getData();
            Integer key = c1_2.e((Integer)params.key,1);
            // The derived key is passed even when list is empty, so paging keeps a following page
            // on offer.
            callback.onResult(list,key);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<PagedResponse> call, @NotNull Throwable throwable) {
        // A failure reports no next key, which ends forward paging.
        callback.onResult(Collections.emptyList(), null);
    }
}
