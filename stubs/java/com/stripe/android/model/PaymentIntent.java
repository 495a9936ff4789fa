// Stand-in for the Stripe Android SDK: a payment intent.
package com.stripe.android.model;

public class PaymentIntent implements StripeIntent {
    private final String id;
    private final Status status;

    public PaymentIntent(String id, Status status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
