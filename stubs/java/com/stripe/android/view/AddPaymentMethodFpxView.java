// Stand-in for the Stripe Android SDK (internal): the FPX bank picker, whose observer body
// AddPaymentMethodFpxView.a the observer group forwards to; it does nothing.
package com.stripe.android.view;

import com.stripe.android.model.BankStatuses;

public class AddPaymentMethodFpxView {
    public static void a(AddPaymentMethodFpxView view, BankStatuses statuses) {
    }
}
