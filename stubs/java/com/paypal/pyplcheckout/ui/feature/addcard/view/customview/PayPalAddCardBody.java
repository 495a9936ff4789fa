// Stand-in for the PayPal Checkout SDK (internal): the add-card form, whose click body
// PayPalAddCardBody.a the click group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.addcard.view.customview;

import android.view.View;

public class PayPalAddCardBody {
    public static void a(PayPalAddCardBody body, View view) {
    }
}
