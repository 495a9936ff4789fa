/*
 * Reports the first Episode page of TrackPositionalSource to the paging LoadInitialCallback; it
 * keeps no request params because both keys it reports are fixed.
 */
package app.paging.feed;

import java.util.List;

import app.media.Episode;
import app.model.MediaTypeResponse;
import org.jetbrains.annotations.NotNull;
import java.util.Collections;

/**
 * Passes Episode data with 2 to the result callback only when the call succeeds.
 * Otherwise an empty first page is delivered.
 */
public final class TrackPageCallback implements retrofit2.Callback<MediaTypeResponse> {


    public final androidx.paging.PageKeyedDataSource.LoadInitialCallback resultCallback;

    public TrackPageCallback(androidx.paging.PageKeyedDataSource.LoadInitialCallback resultCallback) {
        this.resultCallback=resultCallback;
    }

    @Override
    public final void onResponse(@NotNull retrofit2.Call<MediaTypeResponse> call, @NotNull retrofit2.Response<MediaTypeResponse> retrofitResponse) {

        if (retrofitResponse.isSuccessful()){
            List<Episode> list = retrofitResponse.body().getData();
            // Null previous key: nothing loads before this page. Next key 2: the first loadAfter
            // asks for page 2.
            resultCallback.onResult(list,null,2);
        } else {
            resultCallback.onResult(Collections.emptyList(), null, null);
        }

    }

    @Override
    public final void onFailure(@NotNull retrofit2.Call<MediaTypeResponse> call, @NotNull Throwable throwable) {
        // A failure and an error status both end with an empty first page and no keys, so paging
        // loads nothing more.
        resultCallback.onResult(Collections.emptyList(), null, null);
    }
}
