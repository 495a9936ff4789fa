/*
 * Keeps a rating label in step with four sliders. Each progress change reads the current values of
 * all four, averages them through AppUtils.averageRating and prints the result with one decimal.
 */
package app.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import java.util.Locale;

import app.util.AppUtils;

/**
 * The story slider of the anime review dialog: shows the average of the sliders as they move.
 */
public final class StoryProgressListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView userRating;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motionDesign;
    public final BubbleSeekBar music;

    public StoryProgressListener(TextView userRating, BubbleSeekBar story, BubbleSeekBar characters, BubbleSeekBar motionDesign, BubbleSeekBar music) {
        this.userRating = userRating;
        this.story = story;
        this.characters = characters;
        this.motionDesign = motionDesign;
        this.music = music;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // All four sliders are read again instead of using progressFloat, so the result is the
        // same whichever slider fired.
        float average = AppUtils.averageRating(story.getProgressFloat(), characters.getProgressFloat(), motionDesign.getProgressFloat(), music.getProgressFloat(), false);
        // Locale.ROOT keeps a dot as the separator on any device; an average of 7.25 shows as
        // "7.3".
        userRating.setText(String.format(Locale.ROOT, "%.1f", average));
    }

    /**
     * The release and final callbacks do nothing, because the label is already current.
     */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }
}
