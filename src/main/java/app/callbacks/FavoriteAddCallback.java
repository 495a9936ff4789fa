package app.callbacks;

import com.jaltaria.R;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.model.FavoriteResponse;
import app.model.MediaItem2;
import app.util.AppUtils;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The server's answer to adding a live channel to the user's favourites: a short confirmation,
 * or, when it failed, the screen's flag and icon go back to "not a favourite".
 */
public final class FavoriteAddCallback implements SingleObserver<FavoriteResponse> {
    public final StreamingetailsActivity activity;
    public final MediaItem2 media;

    public FavoriteAddCallback(StreamingetailsActivity activity, MediaItem2 media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(FavoriteResponse response) {
        AppUtils.showToast(activity, activity.getString(R.string.favorite_added, media.getName()));
    }

    @Override
    public void onError(Throwable e) {
        activity.inFavorites = false;
        activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
        AppUtils.showToast(activity, activity.getString(R.string.error_message));
    }
}
