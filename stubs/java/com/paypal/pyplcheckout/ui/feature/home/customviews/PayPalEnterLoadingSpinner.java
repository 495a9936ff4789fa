// Stand-in for the PayPal Checkout SDK (internal): the entry spinner, whose observer body
// PayPalEnterLoadingSpinner.b the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public class PayPalEnterLoadingSpinner {
    public enum LoadingTextPhases {
        NONE
    }

    public static void b(PayPalEnterLoadingSpinner spinner, LoadingTextPhases phase) {
    }
}
