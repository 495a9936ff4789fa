// Stand-in for the PayPal Checkout SDK (internal): the top banner, whose observer body
// PayPalTopBannerView.c the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public class PayPalTopBannerView {
    public static void c(PayPalTopBannerView view, Boolean value) {
    }
}
