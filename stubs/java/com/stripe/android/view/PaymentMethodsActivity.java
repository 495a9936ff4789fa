// Stand-in for the Stripe Android SDK (internal): the payment methods screen, whose observer bodies the
// observer groups forward to; they do nothing.
package com.stripe.android.view;

import com.stripe.android.model.PaymentMethod;

public class PaymentMethodsActivity {
    public static void p(PaymentMethodsActivity activity, PaymentMethod paymentMethod) {
    }

    public static void q(PaymentMethodsActivity activity, Boolean value) {
    }
}
