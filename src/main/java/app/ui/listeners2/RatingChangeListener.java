/*
 * Turns four BubbleSeekBar ratings into one displayed score. A change on any bar recomputes the
 * score from the current float values of all four bars, so the bar that fired gets no special
 * weight.
 */
package app.ui.listeners2;

import com.xw.repo.BubbleSeekBar;

import android.widget.TextView;

import utils.ActivityNavigator;

/**
 * Keeps a TextView showing the whole-number average of four seek bars, refreshed on callback onProgressChanged.
 * Callbacks getProgressOnActionUp and getProgressOnFinally do nothing.
 */
public final class RatingChangeListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView output;
    public final BubbleSeekBar seekBarOne;
    public final BubbleSeekBar seekBarTwo;
    public final BubbleSeekBar seekBarThree;
    public final BubbleSeekBar seekBarFour;

    /**
     * All four bars must be non-null, because every change reads each of them.
     */
    public RatingChangeListener(TextView output, BubbleSeekBar seekBarOne, BubbleSeekBar seekBarTwo, BubbleSeekBar seekBarThree, BubbleSeekBar seekBarFour) {
        this.output = output;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
    }

    @Override 
    public final void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // The int cast truncates the result of averageRating toward zero, so a result of 7.75 is
        // displayed as 7.
        int rating = (int) ActivityNavigator.averageRating(this.seekBarOne.getProgressFloat(), this.seekBarTwo.getProgressFloat(), this.seekBarThree.getProgressFloat(), this.seekBarFour.getProgressFloat(), true);
        output.setText(Integer.toString(rating));
    }

    @Override 
    public final void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override 
    public final void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }
}
