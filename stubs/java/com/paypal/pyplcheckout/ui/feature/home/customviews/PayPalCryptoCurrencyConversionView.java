// Stand-in for the PayPal Checkout SDK (internal): the crypto conversion view, whose observer body
// PayPalCryptoCurrencyConversionView.e the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public class PayPalCryptoCurrencyConversionView {
    public static void e(PayPalCryptoCurrencyConversionView view, Boolean value) {
    }
}
