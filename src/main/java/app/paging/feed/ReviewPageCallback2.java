package app.paging.feed;

import java.util.List;

import media.MediaItem2;
import org.jetbrains.annotations.NotNull;
import app.model.PagedResponse;

/**
 * Same as ReviewPageCallback: delivers the data with 2 only when retrofitResponse.a.q is true.
 */
public final class ReviewPageCallback2 implements zt.d_2<PagedResponse> {


    public final y4.x_2.b_2 resultCallback;

    public ReviewPageCallback2(y4.z_2 resultCallback) {
        this.resultCallback=resultCallback;
    }

    @Override
    public final void a(@NotNull zt.b_2<PagedResponse> response, @NotNull zt.z_2<PagedResponse> retrofitResponse) {

        if (retrofitResponse.a.q){
            List<MediaItem2> list = retrofitResponse.b.getData();
            resultCallback.a(list,2);
        }

    }

    @Override
    public final void b(@NotNull zt.b_2<PagedResponse> response, @NotNull Throwable throwable) {


    }
}
