package app.paging;

import datasource.PageCallback;
import datasource.PositionalDataSource;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import java.util.List;
import media.MediaItem2;
import app.model.PagedResponse;
import org.jetbrains.annotations.NotNull;

/**
 * Completes the initial load of HeadItemPageSource.
 */
public final class SearchInitialOnlyCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.InitialCallback initialCallback;


    public SearchInitialOnlyCallback(PageCallback callback) {
        this.initialCallback = callback;
    }

    @Override
    public final void onResponse(@NotNull RetrofitCall<PagedResponse> call, @NotNull RetrofitResponse<PagedResponse> response) {
        // The body is not null-checked, so a successful response without one throws at getData.
        // The value 2 is passed with every result.
        if (response.raw.isSuccessful) {
            List<MediaItem2> data = response.body.getData();
            initialCallback.onResult(data, 2);
        }
    }


    @Override
    public final void onFailure(@NotNull RetrofitCall<PagedResponse> call, @NotNull Throwable t) {
    }
}
