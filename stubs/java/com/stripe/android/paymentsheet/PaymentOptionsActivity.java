// Stand-in for the Stripe Android SDK (internal): the payment options screen, whose click body
// PaymentOptionsActivity.C the click group forwards to; it does nothing.
package com.stripe.android.paymentsheet;

import android.view.View;

public class PaymentOptionsActivity {
    public static void C(PaymentOptionsActivity activity, View view) {
    }
}
