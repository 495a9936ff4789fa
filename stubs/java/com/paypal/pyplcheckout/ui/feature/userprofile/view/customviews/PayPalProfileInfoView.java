// Stand-in for the PayPal Checkout SDK (internal): the profile info view, whose observer body
// PayPalProfileInfoView.a the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews;

import com.paypal.pyplcheckout.domain.userprofile.model.UserState;

public class PayPalProfileInfoView {
    public static void a(PayPalProfileInfoView view, UserState state) {
    }
}
