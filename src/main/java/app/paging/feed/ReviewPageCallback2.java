/*
 * Handles the Retrofit result of a first page request for a PageKeyedDataSource, turning it into
 * one LoadInitialCallback.onResult call.
 */
package app.paging.feed;

import java.util.List;

import app.model.MediaItem2;
import org.jetbrains.annotations.NotNull;
import app.model.PagedResponse;
import java.util.Collections;

/**
 * Same as ReviewPageCallback: delivers the data with 2 only when the call succeeds,
 * else an empty first page.
 */
public final class ReviewPageCallback2 implements retrofit2.Callback<PagedResponse> {


    public final androidx.paging.PageKeyedDataSource.LoadInitialCallback resultCallback;

    public ReviewPageCallback2(androidx.paging.PageKeyedDataSource.LoadInitialCallback resultCallback) {
        this.resultCallback=resultCallback;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<PagedResponse> call, @NotNull retrofit2.Response<PagedResponse> retrofitResponse) {

        // isSuccessful covers any 2xx status; every other status takes the empty-page branch.
        if (retrofitResponse.isSuccessful()){
            List<MediaItem2> list = retrofitResponse.body().getData();
            // 2 becomes the key of the first loadAfter request, and the null previous key means no
            // loadBefore follows from this page.
            resultCallback.onResult(list,null,2);
        } else {
            resultCallback.onResult(Collections.emptyList(), null, null);
        }

    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<PagedResponse> call, @NotNull Throwable throwable) {
        resultCallback.onResult(Collections.emptyList(), null, null);
    }
}
