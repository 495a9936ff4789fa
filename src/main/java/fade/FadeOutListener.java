/*
 * Sets the controller's view to GONE when its fade-out animation ends. The faded view then no
 * longer takes up layout space.
 */
package fade;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the controller's view once its fade-out ended.
 */
public final class FadeOutListener implements Animation.AnimationListener {
    public final FadingViewController controller;

    public FadeOutListener(FadingViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        controller.binding.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
