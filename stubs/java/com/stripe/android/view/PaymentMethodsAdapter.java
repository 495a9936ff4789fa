// Stand-in for the Stripe Android SDK (internal): the payment methods adapter, whose click body
// PaymentMethodsAdapter.c the click group forwards to; it does nothing.
package com.stripe.android.view;

import android.view.View;

public class PaymentMethodsAdapter {
    public static void c(PaymentMethodsAdapter adapter, View view) {
    }
}
