/*
 * Handles a tap on the review button. Without an access token it shows a toast and stops.
 * Otherwise it builds the review dialog and wires its four seek bars to one shared
 * RatingChangeListener. On send, it posts the media id, the averaged bar values and the type
 * "serie" as a rating. The request runs on the io scheduler, is observed on the main thread and is
 * turned into an Observable, so ReviewCallback can subscribe with the activity, the dialog and the
 * item.
 */
package actions;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import app.model.MediaItem2;
import app.ui.listeners2.RatingChangeListener;
import app.ui.listeners2.ReviewCallback;

import com.jaltaria.R;
import com.jaltaria.ui.seriedetails.SerieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import utils.ActivityNavigator;

/**
 * The review button of the series screen (kind 18): a signed-in user rates story, characters,
 * motion design and music; sending posts their average, and ReviewCallback reports the outcome.
 * Without an access token only a toast asks for sign-in.
 */
public final class SerieActionListener implements View.OnClickListener {
    public final int kind;
    public final SerieDetailsActivity activity;
    public final MediaItem2 media;

    public SerieActionListener(int kind, SerieDetailsActivity activity, MediaItem2 media) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        // Only a null token counts as signed out, and in that case no dialog is built.
        if (activity.tokenManager.getAuth().getAccessToken() == null) {
            Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_review);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getTitle());
        BubbleSeekBar story = dialog.findViewById(R.id.storySeekbar);
        BubbleSeekBar characters = dialog.findViewById(R.id.caractersSeekbar);
        BubbleSeekBar motion = dialog.findViewById(R.id.mottionsdesginSeekbar);
        BubbleSeekBar music = dialog.findViewById(R.id.musicSeekbar);
        // One listener serves all four bars. It is given the user rating view and every bar, so a
        // change on any bar reaches the same listener with all four bars at hand.
        RatingChangeListener ratings = new RatingChangeListener(dialog.findViewById(R.id.userRating), story, characters, motion, music);
        story.setOnProgressChangedListener(ratings);
        characters.setOnProgressChangedListener(ratings);
        motion.setOnProgressChangedListener(ratings);
        music.setOnProgressChangedListener(ratings);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        // The four bar values are read when send is pressed, not when the dialog opens, and are
        // passed to averageRating together with false. Nothing here closes the dialog; it is
        // handed to ReviewCallback along with the request's outcome.
        dialog.findViewById(R.id.view_report).setOnClickListener(v ->
                activity.dataSource.api.addRating(media.getId(), ActivityNavigator.averageRating(story.getProgressFloat(),
                                characters.getProgressFloat(), motion.getProgressFloat(), music.getProgressFloat(), false), "serie")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable()
                        .subscribe(new ReviewCallback(activity, dialog, media)));
        dialog.show();
    }
}
