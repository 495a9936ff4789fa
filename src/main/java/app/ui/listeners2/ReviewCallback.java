/*
 * Receives the result of submitting a series review. On success the review dialog is dismissed, a
 * confirmation toast is shown, the view model reloads that series' reviews and the activity
 * refreshes its rating display. On error only a toast with the error message appears, and the
 * dialog stays open.
 */
package app.ui.listeners2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import app.model.MediaItem2;
import app.model.RatingResponse;
import io.reactivex.Observer;

public final class ReviewCallback implements Observer {
    public final SerieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem2 series;

    public ReviewCallback(SerieDetailsActivity activity, Dialog dialog, MediaItem2 series) {
        this.activity = activity;
        this.dialog = dialog;
        this.series = series;
    }

    @Override 
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object obj) {
        // The response is cast but none of its fields are read; any emitted item counts as
        // success.
        RatingResponse ratingResponse = (RatingResponse) obj;
        this.dialog.dismiss();
        SerieDetailsActivity activity = this.activity;
        Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_SHORT).show();
        activity.viewModel.reloadReviews(this.series.getId());
        activity.refreshRating();
    }

    @Override 
    public final void onSubscribe(@NotNull Disposable subscription) {
    }

    @Override 
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        String message = error.getMessage();
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
