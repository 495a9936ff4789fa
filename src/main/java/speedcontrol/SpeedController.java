package speedcontrol;

import android.app.Activity;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * The player whose speed the speed dialog changes, and the screen the dialog opens over.
 */
public final class SpeedController {
    public final Activity activity;
    public final ExoPlayer player;

    public SpeedController(Activity activity, ExoPlayer player) {
        this.activity = activity;
        this.player = player;
    }
}
