// Stand-in for the Stripe Android SDK: a payment session, whose data observer body PaymentSession.a
// the observer group forwards to; billing is not rebuilt, so it does nothing.
package com.stripe.android;

public class PaymentSession {
    public static void a(PaymentSession session, PaymentSessionData data) {
    }
}
