// Stand-in for the Stripe Android SDK (internal): the payment sheet screen, whose observer bodies the
// observer groups forward to; billing is not rebuilt, so they do nothing.
package com.stripe.android.paymentsheet;

import com.stripe.android.paymentsheet.model.PaymentSheetViewState;

import kotlin.jvm.functions.Function1;

public class PaymentSheetActivity {
    public static void D(PaymentSheetActivity activity, PaymentSheetResult result) {
    }

    public static void H(Function1<?, ?> callback, PaymentSheetViewState state) {
    }

    public static void M(PaymentSheetActivity activity, PaymentSheetViewState state) {
    }
}
