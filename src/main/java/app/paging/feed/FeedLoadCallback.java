package app.paging.feed;

import java.util.List;

import media.MediaItem2;
import app.model.PagedResponse;

public final class FeedLoadCallback implements zt.d_2<PagedResponse> {



    public final y4.x_2.a_2 callback;

    public final y4.x_2.d_2 initialParams;

    public FeedLoadCallback(y4.y_2 callback, y4.x_2.d_2 initialParams) {

        this.initialParams = initialParams;
        this.callback = callback;
    }

    /**
     * Runs only when retrofitResponse.a.q is true.
     */
    @Override
    public final void a(zt.b_2<PagedResponse> response, zt.z_2<PagedResponse> retrofitResponse) {
        if (retrofitResponse.a.q) {

            Integer previousPage;

            // A key of 1 or below passes null instead of a key derived through b_2.d. A null
            // initialParams.a throws on intValue().
            if ( ((Integer)initialParams.a).intValue() > 1) {
                previousPage = android.support.v4.media.b_2.d((Integer)initialParams.a, 1);
            } else {
                previousPage = null;
            }

            List<MediaItem2> list = retrofitResponse.b.getData();
            callback.a(previousPage, list);
        }
    }

    @Override
    public final void b(zt.b_2<PagedResponse> response, Throwable throwable) {

    }
}
