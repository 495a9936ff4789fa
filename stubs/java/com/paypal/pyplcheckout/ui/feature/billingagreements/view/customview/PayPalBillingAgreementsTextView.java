// Stand-in for the PayPal Checkout SDK (internal): the billing agreement text, whose observer body
// PayPalBillingAgreementsTextView.a the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTextState;

public class PayPalBillingAgreementsTextView {
    public static void a(PayPalBillingAgreementsTextView view, BaTextState state) {
    }
}
