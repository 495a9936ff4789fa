package app.paging.feed;

import java.util.List;

import episode.Episode;
import episode.MediaTypeResponse;
import org.jetbrains.annotations.NotNull;

public final class TrackLoadCallback implements zt.d_2<MediaTypeResponse> {



    public final y4.x_2.a_2 callback;

    public final y4.x_2.d_2 initialParams;

    public TrackLoadCallback(y4.y_2 callback, y4.x_2.d_2 initialParams) {

        this.initialParams = initialParams;
        this.callback = callback;
    }

    /**
     * Runs only when retrofitResponse.a.q is true.
     */
    @Override
    public final void a(@NotNull zt.b_2<MediaTypeResponse> response, @NotNull zt.z_2<MediaTypeResponse> retrofitResponse) {
        if (retrofitResponse.a.q) {

            Integer previousPage;

            // Keys of 1 or below pass null instead of a key derived through b_2.d. A null
            // initialParams.a throws on intValue().
            if ( ((Integer)initialParams.a).intValue() > 1) {
                previousPage = android.support.v4.media.b_2.d((Integer)initialParams.a, 1);
            } else {
                previousPage = null;
            }

            List<Episode> list = retrofitResponse.b.getData();
            callback.a(previousPage, list);
        }
    }

    @Override
    public final void b(@NotNull zt.b_2<MediaTypeResponse> response, @NotNull Throwable throwable) {

    }
}
