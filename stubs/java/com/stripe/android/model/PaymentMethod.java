// Stand-in for the Stripe Android SDK: a payment method (a card) the server charges.
package com.stripe.android.model;

public class PaymentMethod {
    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }
}
