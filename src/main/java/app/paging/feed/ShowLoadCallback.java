package app.paging.feed;

import java.util.List;

import app.model.MediaItem2;
import org.jetbrains.annotations.NotNull;
import app.model.PagedResponse;
import java.util.Collections;

public final class ShowLoadCallback implements retrofit2.Callback<PagedResponse> {



    public final androidx.paging.PageKeyedDataSource.LoadCallback callback;

    public final androidx.paging.PageKeyedDataSource.LoadParams params;

    public ShowLoadCallback(androidx.paging.PageKeyedDataSource.LoadCallback callback, androidx.paging.PageKeyedDataSource.LoadParams params) {

        this.params = params;
        this.callback = callback;
    }

    /**
     * Hands on the page when the call succeeds, else an empty page with no key.
     */
    @Override
    public final void onResponse(@NotNull retrofit2.Call<PagedResponse> call, @NotNull retrofit2.Response<PagedResponse> retrofitResponse) {
        if (retrofitResponse.isSuccessful()) {

            Integer previousPage;

            // Keys of 1 or below pass null instead of a key derived through b_2.d. A null
            // params.key throws on intValue().
            if ( ((Integer)params.key).intValue() > 1) {
                previousPage = android.support.v4.media.b_2.d((Integer)params.key, 1);
            } else {
                previousPage = null;
            }

            List<MediaItem2> list = retrofitResponse.body().getData();
            callback.onResult(list, previousPage);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<PagedResponse> call, @NotNull Throwable throwable) {
        callback.onResult(Collections.emptyList(), null);
    }
}
