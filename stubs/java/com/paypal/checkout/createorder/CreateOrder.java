// Stand-in for the PayPal Checkout SDK: asked for the order when a checkout starts.
package com.paypal.checkout.createorder;

public interface CreateOrder {
    void create(CreateOrderActions actions);
}
