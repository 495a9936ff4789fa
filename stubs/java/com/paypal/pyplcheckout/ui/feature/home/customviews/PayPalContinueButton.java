// Stand-in for the PayPal Checkout SDK (internal): the continue button, whose dialog body
// PayPalContinueButton.b the callback group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.instrumentation.constants.PEnums;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public class PayPalContinueButton {
    public static void b(PEnums.TransitionName transitionName, String value, DialogMaker dialogMaker) {
    }
}
