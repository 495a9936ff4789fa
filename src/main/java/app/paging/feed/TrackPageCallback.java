package app.paging.feed;

import java.util.List;

import episode.Episode;
import episode.MediaTypeResponse;
import org.jetbrains.annotations.NotNull;

/**
 * Passes Episode data with 2 to the result callback only when retrofitResponse.a.q is true.
 * Otherwise nothing is delivered.
 */
public final class TrackPageCallback implements zt.d_2<MediaTypeResponse> {


    public final y4.x_2.b_2 resultCallback;

    public TrackPageCallback(y4.z_2 resultCallback) {
        this.resultCallback=resultCallback;
    }

    @Override
    public final void a(@NotNull zt.b_2<MediaTypeResponse> response, @NotNull zt.z_2<MediaTypeResponse> retrofitResponse) {

        if (retrofitResponse.a.q){
            List<Episode> list = retrofitResponse.b.getData();
            resultCallback.a(list,2);
        }

    }

    @Override
    public final void b(@NotNull zt.b_2<MediaTypeResponse> response, @NotNull Throwable throwable) {


    }
}
