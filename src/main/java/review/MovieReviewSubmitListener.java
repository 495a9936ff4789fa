package review;

import android.app.Dialog;
import android.view.View;

import com.jaltaria.R;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.model.MediaItem2;
import app.util.AppUtils;
import com.applovin.exoplayer2.a.x_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The send button of the movie review dialog (kind 0): sends the mean of the story, characters and
 * music sliders as the movie's rating, then thanks the user, closes the dialog and shows the movie
 * with its new rating.
 */
public final class MovieReviewSubmitListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final MediaItem2 media;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motionDesign;
    public final BubbleSeekBar music;
    public final Dialog dialog;
    public final int kind;

    public MovieReviewSubmitListener(MovieDetailsActivity activity, MediaItem2 media, BubbleSeekBar story, BubbleSeekBar characters,
                                     BubbleSeekBar motionDesign, BubbleSeekBar music, Dialog dialog, int kind) {
        this.activity = activity;
        this.media = media;
        this.story = story;
        this.characters = characters;
        this.motionDesign = motionDesign;
        this.music = music;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        double rating = (story.getProgressFloat() + characters.getProgressFloat() + music.getProgressFloat()) / 3.0;
        activity.viewModel.mediaRepository.submitRating(media.getId(), rating, "movie")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AppUtils.showToast(activity, activity.getString(R.string.review_sent));
                    dialog.dismiss();
                    // The screen loads the movie again, which shows the rating the server now holds.
                    new x_2(0, activity, media.getId()).onComplete();
                }, error -> AppUtils.showToast(activity, activity.getString(R.string.error_message)));
    }
}
