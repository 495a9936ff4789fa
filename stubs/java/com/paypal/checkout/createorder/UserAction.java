// Stand-in for the PayPal Checkout SDK: the label of the checkout's final button.
package com.paypal.checkout.createorder;

public enum UserAction {
    CONTINUE, PAY_NOW
}
