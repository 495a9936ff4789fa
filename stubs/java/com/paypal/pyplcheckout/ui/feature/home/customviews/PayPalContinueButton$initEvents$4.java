// Stand-in for the PayPal Checkout SDK (internal): a click lambda of the continue button, whose body
// the click group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

public final class PayPalContinueButton$initEvents$4 {
    private PayPalContinueButton$initEvents$4() {
    }

    public static void a(PayPalContinueButton button, View view) {
    }
}
