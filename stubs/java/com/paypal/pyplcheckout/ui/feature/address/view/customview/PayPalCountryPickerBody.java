// Stand-in for the PayPal Checkout SDK (internal): the country picker, whose click and observer bodies
// the lambda groups forward to; they do nothing.
package com.paypal.pyplcheckout.ui.feature.address.view.customview;

import com.paypal.pyplcheckout.ui.feature.address.viewmodel.CountryPickerState;

public class PayPalCountryPickerBody {
    public static void a(PayPalCountryPickerBody body, String item) {
    }

    public static void b(PayPalCountryPickerBody body, CountryPickerState state) {
    }
}
