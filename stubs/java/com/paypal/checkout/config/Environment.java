// Stand-in for the PayPal Checkout SDK (billing, not rebuilt here): the PayPal environment.
package com.paypal.checkout.config;

public enum Environment {
    SANDBOX, LIVE
}
