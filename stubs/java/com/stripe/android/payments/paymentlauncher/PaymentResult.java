// Stand-in for the Stripe Android SDK: the outcome of a payment launch.
package com.stripe.android.payments.paymentlauncher;

public class PaymentResult {
}
