// Stand-in for the PayPal auth SDK (internal): the OTP phone screen, whose click bodies the click
// groups forward to; they do nothing.
package com.paypal.android.platform.authsdk.otplogin.ui.phone;

import android.view.View;

public class OtpPhoneFragment {
    public static void p(OtpPhoneFragment fragment, View view) {
    }

    public static void q(OtpPhoneFragment fragment, View view) {
    }
}
