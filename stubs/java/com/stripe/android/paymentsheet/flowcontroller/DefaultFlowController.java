// Stand-in for the Stripe Android SDK (internal): the payment flow controller; it is told the option
// the user picked and keeps nothing.
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.paymentsheet.PaymentOptionResult;

public class DefaultFlowController {
    public void onPaymentOptionResult$paymentsheet_release(PaymentOptionResult result) {
    }
}
