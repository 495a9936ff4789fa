// Stand-in for the Stripe Android SDK: a payment or setup intent and its status.
package com.stripe.android.model;

public interface StripeIntent {
    Status getStatus();

    enum Status {
        Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, RequiresCapture, Succeeded
    }
}
