// Stand-in for the Stripe Android SDK: the state of a payment session.
package com.stripe.android;

public class PaymentSessionData {
}
