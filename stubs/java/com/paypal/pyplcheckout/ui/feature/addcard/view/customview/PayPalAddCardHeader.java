// Stand-in for the PayPal Checkout SDK (internal): the add-card header, whose observer body
// PayPalAddCardHeader.a the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.addcard.view.customview;

import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardLoadingState;

public class PayPalAddCardHeader {
    public static void a(PayPalAddCardHeader header, AddCardLoadingState state) {
    }
}
