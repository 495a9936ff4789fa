// Stand-in for the PayPal Checkout SDK (internal): the billing agreement header, whose observer bodies
// the observer groups forward to; they do nothing.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public class PayPalBillingAgreementsInfoHeader {
    public static void c(PayPalBillingAgreementsInfoHeader header, ContingencyEventsModel event) {
    }

    public static void d(PayPalBillingAgreementsInfoHeader header, Boolean value) {
    }

    public static void f(PayPalBillingAgreementsInfoHeader header, Boolean value) {
    }
}
