/*
 * Finishes a loadBefore call: a successful response delivers the page's items with the key of the
 * page before it, and an error status or failure delivers an empty page with no key.
 */
package paging.source;

import org.jetbrains.annotations.NotNull;

import android.support.v4.media.b_2;
import app.model.PagedResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource;
import java.util.Collections;

public final class CategoryPrevCallback implements Callback<PagedResponse> {
    public final PageKeyedDataSource.LoadParams params;
    public final PageKeyedDataSource.LoadCallback callback;

    public CategoryPrevCallback(LoadCallback loadCallback, PageKeyedDataSource.LoadParams loadParams) {
        this.params = loadParams;
        this.callback = loadCallback;
    }

    @Override
    public void onResponse(@NotNull Call<PagedResponse> retrofitCall, @NotNull Response<PagedResponse> retrofitResponse) {
        // Null unless an earlier page exists; the paging library stops calling loadBefore once it
        // receives a null previous key.
        Integer previousKey = null;
        // A non-successful status delivers an empty page with no key.
        if (retrofitResponse.isSuccessful()) {
            PageKeyedDataSource.LoadCallback loadCallback = this.callback;
            // page 1 has no previous page
            if (((Integer) this.params.key).intValue() > 1) {
                // Only keys of 2 or more get here; the previous key is what b_2.d returns for
                // params.key and 1.
                previousKey = b_2.d((Integer) this.params.key, 1);
            }
            loadCallback.onResult(retrofitResponse.body().getData(), previousKey);
        } else {
            callback.onResult(Collections.emptyList(), null);
        }
    }

    @Override
    public void onFailure(@NotNull Call<PagedResponse> retrofitCall, @NotNull Throwable t) {
        callback.onResult(Collections.emptyList(), null);
    }
}
