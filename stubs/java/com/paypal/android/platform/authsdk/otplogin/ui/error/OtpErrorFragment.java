// Stand-in for the PayPal auth SDK (internal): the OTP error screen, whose observer body
// OtpErrorFragment.n the observer group forwards to; it does nothing.
package com.paypal.android.platform.authsdk.otplogin.ui.error;

public class OtpErrorFragment {
    public static void n(OtpErrorFragment fragment, OtpErrorViewModel.OtpErrorViewState state) {
    }
}
