package app.paging2;

import app.model.PagedResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.jetbrains.annotations.NotNull;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;
import java.util.Collections;

// Callback for the first page; hands on 2 as the next page key
public final class InitialPageCallback implements Callback<PagedResponse> {

    public final PageKeyedDataSource.LoadInitialCallback callback;

    public InitialPageCallback(LoadInitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
        // Only successful responses deliver items. Error statuses and failures deliver an empty
        // first page.
        if (response.isSuccessful())
            callback.onResult(response.body().getData(), null, 2);
        else
            callback.onResult(Collections.emptyList(), null, null);
    }

    @Override
    public final void onFailure(@NotNull Call<PagedResponse> call, @NotNull Throwable t) {
        callback.onResult(Collections.emptyList(), null, null);
    }
}
