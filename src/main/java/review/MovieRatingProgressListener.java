package review;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import java.util.Locale;

/**
 * A slider of the movie review dialog: shows the average of the sliders as they move (movie
 * reviews leave motion design out). Each of the four sliders has one.
 */
public final class MovieRatingProgressListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView userRating;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motionDesign;
    public final BubbleSeekBar music;

    public MovieRatingProgressListener(TextView userRating, BubbleSeekBar story, BubbleSeekBar characters, BubbleSeekBar motionDesign, BubbleSeekBar music) {
        this.userRating = userRating;
        this.story = story;
        this.characters = characters;
        this.motionDesign = motionDesign;
        this.music = music;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        float average = (story.getProgressFloat() + characters.getProgressFloat() + music.getProgressFloat()) / 3f;
        userRating.setText(String.format(Locale.ROOT, "%.1f", average));
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }
}
