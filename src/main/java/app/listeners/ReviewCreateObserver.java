package app.listeners;

import android.app.Dialog;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;

import app.model.MediaItem2;
import app.model.RatingResponse;
import app.util.AppUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The answer to an anime rating of a title rated for the first time: thanks the user and closes the
 * review dialog,
 * or tells that the rating could not be sent and leaves the dialog open.
 */
public final class ReviewCreateObserver implements Observer<RatingResponse> {
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem2 media;

    public ReviewCreateObserver(AnimeDetailsActivity activity, Dialog dialog, MediaItem2 media) {
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(RatingResponse response) {
        AppUtils.showToast(activity, activity.getString(R.string.review_sent));
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showToast(activity, activity.getString(R.string.error_message));
    }

    @Override
    public void onComplete() {
    }
}
