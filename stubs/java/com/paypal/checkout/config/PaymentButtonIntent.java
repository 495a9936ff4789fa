// Stand-in for the PayPal Checkout SDK: what an approved order does with the money.
package com.paypal.checkout.config;

public enum PaymentButtonIntent {
    CAPTURE, AUTHORIZE
}
