// Stand-in for the PayPal Checkout SDK (internal): an animation sequence, whose runnable body
// CheckoutAnimationSequence.e the runnable group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.animation.sequences;

public class CheckoutAnimationSequence {
    public static void e(CheckoutAnimationSequence sequence) {
    }
}
