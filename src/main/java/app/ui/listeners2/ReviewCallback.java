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

/**
 * Receives the result of sending a series review. On success it closes the dialog, confirms, and
 * reloads the reviews and rating.
 */
public final class ReviewCallback implements Observer {
    public final SerieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem2 series;

    public ReviewCallback(SerieDetailsActivity seriedetailsActivity, Dialog dialog, MediaItem2 mediaItem2) {
        this.activity = seriedetailsActivity;
        this.dialog = dialog;
        this.series = mediaItem2;
    }

    @Override 
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object obj) {
        RatingResponse ratingResponse = (RatingResponse) obj;
        this.dialog.dismiss();
        SerieDetailsActivity seriedetailsActivity = this.activity;
        Toast.makeText(seriedetailsActivity, R.string.review_sent, Toast.LENGTH_SHORT).show();
        // Reviews reload by series id, so the new review shows without reopening the screen.
        seriedetailsActivity.viewModel.reloadReviews(this.series.getId());
        seriedetailsActivity.refreshRating();
    }

    @Override 
    public final void onSubscribe(@NotNull Disposable subscription) {
    }

    @Override 
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        // On error the dialog stays open and only the throwable's message is shown.
        String message = th.getMessage();
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
