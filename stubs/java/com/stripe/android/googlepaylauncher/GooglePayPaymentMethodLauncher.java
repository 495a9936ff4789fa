// Stand-in for the Stripe Android SDK: the Google Pay launcher; its result body
// GooglePayPaymentMethodLauncher.b, which the lambda group forwards to, hands the result on.
package com.stripe.android.googlepaylauncher;

public class GooglePayPaymentMethodLauncher {
    public interface ResultCallback {
        void onResult(Result result);
    }

    public static class Result {
    }

    public static void b(ResultCallback callback, Result result) {
        callback.onResult(result);
    }
}
