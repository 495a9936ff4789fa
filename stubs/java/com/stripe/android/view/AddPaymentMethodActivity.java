// Stand-in for the Stripe Android SDK (internal): the add-payment-method screen, whose observer body
// AddPaymentMethodActivity.n the observer group forwards to; it does nothing.
package com.stripe.android.view;

import com.stripe.android.model.PaymentMethod;

public class AddPaymentMethodActivity {
    public static void n(AddPaymentMethodActivity activity, PaymentMethod paymentMethod) {
    }
}
