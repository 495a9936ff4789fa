package player;

import app.cast.ui.PlayerFragment;

/**
 * A function applied to the cast player screen (android.support.v4.media.b_2.e).
 */
public interface PlayerFunction {
    Object apply(PlayerFragment fragment);
}
