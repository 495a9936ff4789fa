// Stand-in for the Stripe Android SDK (internal): the base sheet screen, whose observer body
// BaseSheetActivity.q the observer group forwards to; it does nothing.
package com.stripe.android.paymentsheet.ui;

public class BaseSheetActivity {
    public static void q(BaseSheetActivity activity, Boolean value) {
    }
}
