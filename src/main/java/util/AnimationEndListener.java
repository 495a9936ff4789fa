package util;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that needs no callback; the animation runs to its end on its own.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
}
