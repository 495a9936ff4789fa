// Stand-in for the PayPal Checkout SDK (internal): the exit spinner, whose observer body
// PayPalExitLoadingSpinner.a the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public class PayPalExitLoadingSpinner {
    public static void a(PayPalExitLoadingSpinner spinner, ContingencyEventsModel event) {
    }
}
