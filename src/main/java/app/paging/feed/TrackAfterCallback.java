package app.paging.feed;

import androidx.lifecycle.c1_2;

import java.util.List;

import app.media.Episode;
import app.model.MediaTypeResponse;
import org.jetbrains.annotations.NotNull;

/**
 * Delivers Episode data with a key computed by c1_2.e from initialParams.a and 1.
 */
public final class TrackAfterCallback implements retrofit2.Callback<MediaTypeResponse> {


    public final androidx.paging.PageKeyedDataSource.LoadCallback callback;
    public final androidx.paging.PageKeyedDataSource.LoadParams initialParams;

    public TrackAfterCallback(androidx.paging.PageKeyedDataSource.LoadCallback loadCallback, androidx.paging.PageKeyedDataSource.LoadParams params) {
        callback=loadCallback;
        initialParams=params;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<MediaTypeResponse> response, @NotNull retrofit2.Response<MediaTypeResponse> retrofitResponse) {

        // Nothing is passed to callback when retrofitResponse.a.q is false.
        if (retrofitResponse.isSuccessful()) {
            List<Episode> list = retrofitResponse.body().getData();
            Integer key = c1_2.e((Integer)initialParams.key,1);
            callback.onResult(list,key);
        }
    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<MediaTypeResponse> response, @NotNull Throwable throwable) {


    }
}
