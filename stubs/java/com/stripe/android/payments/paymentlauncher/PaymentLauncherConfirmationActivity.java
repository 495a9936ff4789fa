// Stand-in for the Stripe Android SDK (internal): the confirmation screen, whose observer body
// PaymentLauncherConfirmationActivity.n the observer group forwards to; it does nothing.
package com.stripe.android.payments.paymentlauncher;

public class PaymentLauncherConfirmationActivity {
    public static void n(PaymentLauncherConfirmationActivity activity, PaymentResult result) {
    }
}
