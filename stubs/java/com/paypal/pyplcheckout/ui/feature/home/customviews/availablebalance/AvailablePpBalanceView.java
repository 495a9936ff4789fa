// Stand-in for the PayPal Checkout SDK (internal): the available balance view, whose observer body
// AvailablePpBalanceView.f the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews.availablebalance;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public class AvailablePpBalanceView {
    public static void f(AvailablePpBalanceView view, ContingencyEventsModel event) {
    }
}
