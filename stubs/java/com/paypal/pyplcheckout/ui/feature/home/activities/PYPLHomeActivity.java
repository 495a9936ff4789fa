// Stand-in for the PayPal Checkout SDK (internal): the checkout home screen, whose observer body
// PYPLHomeActivity.n the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.activities;

import com.paypal.pyplcheckout.ui.feature.cancel.CancelViewModel;

public class PYPLHomeActivity {
    public static void n(PYPLHomeActivity activity, CancelViewModel.State state) {
    }
}
