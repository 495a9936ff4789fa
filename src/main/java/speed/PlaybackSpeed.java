/*
 * Lists the speeds the player offers, from slowest to fastest, each with the string resource for
 * its label. Declaration order is also the position in the list, which
 * getPlaybackSpeedPositionBySpeedValue turns a speed value back into.
 */
package speed;

import android.content.Context;

import com.jaltaria.R;

/**
 * The speeds the player offers, with their labels.
 */
public enum PlaybackSpeed {
    SLOWEST(0.25f, R.string.speed_025),
    SLOWER(0.5f, R.string.speed_05),
    SLOW(0.75f, R.string.speed_075),
    NORMAL(1.0f, R.string.speed_normal),
    FAST(1.25f, R.string.speed_125),
    FASTER(1.5f, R.string.speed_15),
    FASTEST(2.0f, R.string.speed_2);

    private final float speedValue;
    private final int textRes;

    PlaybackSpeed(float speedValue, int textRes) {
        this.speedValue = speedValue;
        this.textRes = textRes;
    }

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        return values();
    }

    /**
     * The position of speed in getAllPlaybackSpeedEnums(); a speed not offered gives the normal
     * speed's position.
     */
    public static int getPlaybackSpeedPositionBySpeedValue(float speed) {
        // Uses exact float equality: 1.5f gives FASTER's index 5, while 1.1f matches nothing and
        // falls through to 3.
        PlaybackSpeed[] all = values();
        for (int i = 0; i < all.length; i++) {
            if (all[i].speedValue == speed) return i;
        }
        // ordinal() equals the index in values() because both follow declaration order.
        return NORMAL.ordinal();
    }

    public final String getText(Context context) {
        return context.getString(textRes);
    }

    public final float getSpeedValue() {
        return speedValue;
    }
}
