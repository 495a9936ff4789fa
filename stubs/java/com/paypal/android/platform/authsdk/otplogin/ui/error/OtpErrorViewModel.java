// Stand-in for the PayPal auth SDK (internal): the OTP error view model; only its state type is used.
package com.paypal.android.platform.authsdk.otplogin.ui.error;

public class OtpErrorViewModel {
    public static class OtpErrorViewState {
    }
}
