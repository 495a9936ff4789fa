package app.paging.feed;

import androidx.lifecycle.c1_2;

import java.util.List;

import media.MediaItem2;
import app.model.PagedResponse;

/**
 * Delivers data with a key computed by c1_2.e from initialParams.a and 1.
 */
public final class FeedAfterCallback implements zt.d_2<PagedResponse> {


    public final y4.x_2.a_2 callback;
    public final y4.x_2.d_2 initialParams;

    public FeedAfterCallback(y4.y_2 loadCallback, y4.x_2.d_2 params) {
        callback=loadCallback;
        initialParams=params;
    }

    @Override
    public final void a(zt.b_2<PagedResponse> response, zt.z_2<PagedResponse> retrofitResponse) {

        // Nothing is passed to callback when retrofitResponse.a.q is false.
        if (retrofitResponse.a.q) {
            List<MediaItem2> list = retrofitResponse.b.getData();
            Integer key = c1_2.e((Integer)initialParams.a,1);
            callback.a(key,list);
        }
    }

    @Override
    public final void b(zt.b_2<PagedResponse> response, Throwable throwable) {


    }
}
