// Stand-in for the PayPal Checkout SDK (internal): the pay sheet header, whose observer bodies the
// observer groups forward to; they do nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public class PayPalCompoundHeaderView {
    public static void c(PayPalCompoundHeaderView view, ContingencyEventsModel event) {
    }

    public static void f(PayPalCompoundHeaderView view, Boolean value) {
    }
}
