/*
 * Maps the Retrofit result of a forward Episode page request from TrackPositionalSource into the
 * paging LoadCallback, pairing the items with a key derived from the one requested.
 */
package app.paging.feed;

import androidx.lifecycle.c1_2;

import java.util.List;

import app.media.Episode;
import app.model.MediaTypeResponse;
import org.jetbrains.annotations.NotNull;
import java.util.Collections;

/**
 * Delivers Episode data with a key computed by c1_2.e from params.key and 1.
 */
public final class TrackAfterCallback implements retrofit2.Callback<MediaTypeResponse> {


    public final androidx.paging.PageKeyedDataSource.LoadCallback callback;
    /**
     * Kept for the requested key, which the next key is built from; only the items are taken from
     * the response.
     */
    public final androidx.paging.PageKeyedDataSource.LoadParams params;

    public TrackAfterCallback(androidx.paging.PageKeyedDataSource.LoadCallback loadCallback, androidx.paging.PageKeyedDataSource.LoadParams params) {
        callback=loadCallback;
        this.params=params;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<MediaTypeResponse> call, @NotNull retrofit2.Response<MediaTypeResponse> retrofitResponse) {

        // An unsuccessful response or a failure passes an empty page with no next key.
        if (retrofitResponse.isSuccessful()) {
            List<Episode> list = retrofitResponse.body().getData();
            Integer key = c1_2.e((Integer)params.key,1);
            // An empty list on success still carries the derived key, so another forward load
            // stays possible.
            callback.onResult(list,key);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<MediaTypeResponse> call, @NotNull Throwable throwable) {
        // No next key after a failure ends forward paging.
        callback.onResult(Collections.emptyList(), null);
    }
}
