// Stand-in for the Stripe Android SDK: the card details a payment method is created from.
package com.stripe.android.model;

public class PaymentMethodCreateParams {
    private final String cardNumber;

    private PaymentMethodCreateParams(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public static PaymentMethodCreateParams createCard(String cardNumber) {
        return new PaymentMethodCreateParams(cardNumber);
    }
}
