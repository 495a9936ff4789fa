/*
 * Counts down ten seconds in one-second ticks. On each tick the seconds left are written into the
 * dialog's countdown text. At the end the dialog is closed and the activity's playStream is called
 * with the media.
 */
package timers;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.model.MediaItem2;

import com.jaltaria.R;
import com.jaltaria.ui.moviedetails.MovieDetailsActivity;

/**
 * The countdown of the "watch with ads" dialog: shows the seconds left, then closes the dialog and
 * plays the movie.
 */
public final class StreamCountdownTimer extends CountDownTimer {
    public static final long DURATION = 10_000;

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem2 media;

    public StreamCountdownTimer(MovieDetailsActivity activity, Dialog dialog, MediaItem2 media) {
        // 10,000 ms in total with a tick every 1,000 ms, so about ten ticks arrive before
        // onFinish.
        super(DURATION, 1000);
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView counter = dialog.findViewById(R.id.countdown_text);
        if (counter != null) {
            // Integer division rounds down, so 9,400 ms left shows "9".
            counter.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        // The user may already have closed the dialog; playback below runs either way.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.playStream(media, false);
    }
}
