// Stand-in for the Stripe Android SDK (internal): the Google Pay screen, whose observer body
// StripeGooglePayActivity.o the observer group forwards to; it does nothing.
package com.stripe.android.googlepaylauncher;

public class StripeGooglePayActivity {
    public static void o(StripeGooglePayActivity activity, GooglePayLauncherResult result) {
    }
}
