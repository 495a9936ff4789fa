// Stand-in for the PayPal Checkout SDK (internal): a payment button, whose runnable body
// PaymentButton.b the runnable group forwards to; it does nothing.
package com.paypal.checkout.paymentbutton;

public class PaymentButton {
    public static void b(PaymentButton button) {
    }
}
