package app.callbacks;

import com.jaltaria.R;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.model.FavoriteResponse;
import app.util.AppUtils;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The server's answer to removing a live channel from the user's favourites: a short
 * confirmation, or, when it failed, the screen's flag and icon go back to "favourite".
 */
public final class FavoriteRemoveCallback implements SingleObserver<FavoriteResponse> {
    public final StreamingetailsActivity activity;

    public FavoriteRemoveCallback(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(FavoriteResponse response) {
        AppUtils.showToast(activity, activity.getString(R.string.favorite_removed));
    }

    @Override
    public void onError(Throwable e) {
        activity.inFavorites = true;
        activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
        AppUtils.showToast(activity, activity.getString(R.string.error_message));
    }
}
