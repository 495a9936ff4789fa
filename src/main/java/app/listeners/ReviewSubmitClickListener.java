/*
 * Submit handler for a rating dialog. It averages four slider values with AppUtils.averageRating.
 * If the user has an access token, it sends the score for the item through
 * mediaRepository.submitRating on an I/O thread and delivers the result to an observer on the main
 * thread. A nonzero existing vote average takes the blend path with ReviewUpdateObserver. An
 * average of exactly zero sends the slider score alone to ReviewCreateObserver. Without a token,
 * only a login toast appears.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltaria.R;
import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.model.MediaItem2;
import app.util.AppUtils;

public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final MediaItem2 item;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motionDesign;
    public final BubbleSeekBar music;
    public final Dialog dialog;

    public ReviewSubmitClickListener(
            AnimeDetailsActivity activity,
            MediaItem2 media,
            BubbleSeekBar storyBar,
            BubbleSeekBar charactersBar,
            BubbleSeekBar motionDesignBar,
            BubbleSeekBar musicBar,
            Dialog dialog) {
        this.activity = activity;
        this.item = media;
        this.story = storyBar;
        this.characters = charactersBar;
        this.motionDesign = motionDesignBar;
        this.music = musicBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The path depends on an exact comparison: only 0.0 counts as having no rating yet, so
        // even a tiny nonzero average takes the update branch.
        if (this.item.getVoteAverage() != 0.0f) {
            // The sum is rounded, then halved, which averages the new score with the current one.
            // For example, 6.4 plus 8.0 gives 14.4, which rounds to 14 and halves to 7.0. A sum of
            // 14.6 rounds to 15 and halves to 7.5.
            double rating = Math.round((AppUtils.averageRating(
                            this.story.getProgressFloat(),
                            this.characters.getProgressFloat(),
                            this.motionDesign.getProgressFloat(),
                            this.music.getProgressFloat(),
                            false)
                    + (double) this.item.getVoteAverage())) / 2.0;
            // The score is built before login is checked. A null token stops the request and shows
            // the review_require_login message instead.
            if (this.activity.authManager.getUser().getAccessToken() != null) {
                // subscribeOn moves the request onto the I/O scheduler and observeOn brings the
                // result back to the main thread, where the observer can work with the activity
                // and dialog views.
                this.activity.mediaRepository.submitRating(this.item.getId(), rating, "anime")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ReviewUpdateObserver(this.activity, this.dialog, this.item));
                return;
            } else {
                AppUtils.showToast(this.activity, this.activity.getString(R.string.review_require_login));
                return;
            }
        }
        // Here the slider average alone is rounded. An average of 8.4 is sent as 8.0.
        double rating = Math.round(AppUtils.averageRating(
                        this.story.getProgressFloat(),
                        this.characters.getProgressFloat(),
                        this.motionDesign.getProgressFloat(),
                        this.music.getProgressFloat(),
                        false));
        if (this.activity.authManager.getUser().getAccessToken() != null) {
            // Same request as the update path. Only the observer differs, so create-versus-update
            // handling lives in ReviewCreateObserver and ReviewUpdateObserver.
            this.activity.mediaRepository.submitRating(this.item.getId(), rating, "anime")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ReviewCreateObserver(this.activity, this.dialog, this.item));
        } else {
            AppUtils.showToast(this.activity, this.activity.getString(R.string.review_require_login));
        }
    }
}
