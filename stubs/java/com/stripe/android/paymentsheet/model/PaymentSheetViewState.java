// Stand-in for the Stripe Android SDK (internal): the state of the payment sheet screen.
package com.stripe.android.paymentsheet.model;

public class PaymentSheetViewState {
}
