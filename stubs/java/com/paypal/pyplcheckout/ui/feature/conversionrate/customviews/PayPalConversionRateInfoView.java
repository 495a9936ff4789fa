// Stand-in for the PayPal Checkout SDK (internal): the conversion rate view, whose observer bodies the
// observer groups forward to; they do nothing.
package com.paypal.pyplcheckout.ui.feature.conversionrate.customviews;

public class PayPalConversionRateInfoView {
    public static void a(PayPalConversionRateInfoView view, String value) {
    }

    public static void b(PayPalConversionRateInfoView view, String value) {
    }
}
