package app.paging.feed;

import androidx.lifecycle.c1_2;

import java.util.List;

import app.model.MediaItem2;
import app.model.PagedResponse;

/**
 * Delivers data with a key computed by c1_2.e from initialParams.a and 1.
 */
public final class FeedAfterCallback implements retrofit2.Callback<PagedResponse> {


    public final androidx.paging.PageKeyedDataSource.LoadCallback callback;
    public final androidx.paging.PageKeyedDataSource.LoadParams initialParams;

    public FeedAfterCallback(androidx.paging.PageKeyedDataSource.LoadCallback loadCallback, androidx.paging.PageKeyedDataSource.LoadParams params) {
        callback=loadCallback;
        initialParams=params;
    }

    @Override
    public final void onResponse(retrofit2.Call<PagedResponse> response, retrofit2.Response<PagedResponse> retrofitResponse) {

        // Nothing is passed to callback when retrofitResponse.a.q is false.
        if (retrofitResponse.isSuccessful()) {
            List<MediaItem2> list = retrofitResponse.body().getData();
            Integer key = c1_2.e((Integer)initialParams.key,1);
            callback.onResult(list,key);
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<PagedResponse> response, Throwable throwable) {


    }
}
