// Stand-in for the Stripe Android SDK: the payment option the user picked.
package com.stripe.android.paymentsheet;

public class PaymentOptionResult {
}
