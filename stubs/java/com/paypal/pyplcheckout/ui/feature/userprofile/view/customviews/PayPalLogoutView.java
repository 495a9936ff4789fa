// Stand-in for the PayPal Checkout SDK (internal): the logout view, whose completion body
// PayPalLogoutView.a the lambda group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews;

public class PayPalLogoutView {
    public static void a(PayPalLogoutView view) {
    }
}
