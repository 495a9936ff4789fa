package app.paging;

import datasource.PageCallback;
import datasource.PositionalDataSource;
import http.RetrofitCall;
import http.RetrofitCallback;
import http.RetrofitResponse;
import java.util.List;
import media.MediaItem2;
import app.model.PagedResponse;

/**
 * Completes the initial load of ByIdPageSource.
 */
public final class InitialTailCallback implements RetrofitCallback<PagedResponse> {

    public final PositionalDataSource.InitialCallback initialCallback;


    public InitialTailCallback(PageCallback callback) {
        this.initialCallback = callback;
    }

    @Override
    public final void onResponse(RetrofitCall<PagedResponse> call, RetrofitResponse<PagedResponse> response) {
        // Only successful responses are delivered, and a null body throws at getData. The constant
        // 2 goes with every initial result.
        if (response.raw.isSuccessful) {
            List<MediaItem2> data = response.body.getData();
            initialCallback.onResult(data, 2);
        }
    }


    @Override
    public final void onFailure(RetrofitCall<PagedResponse> call, Throwable t) {
    }
}
