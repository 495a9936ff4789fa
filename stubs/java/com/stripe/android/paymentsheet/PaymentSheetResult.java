// Stand-in for the Stripe Android SDK: the outcome of the payment sheet.
package com.stripe.android.paymentsheet;

public class PaymentSheetResult {
}
