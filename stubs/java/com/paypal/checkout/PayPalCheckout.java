// Stand-in for the PayPal Checkout SDK (billing, not rebuilt here): holds the checkout settings. No
// buyer ever approves a checkout; only a test may approve the next one, with approveNextCheckout(). The orders
// approved are kept, so a merchant's server (the content server) can capture each once.
package com.paypal.checkout;

import com.paypal.checkout.config.CheckoutConfig;

import java.util.HashSet;
import java.util.Set;

public final class PayPalCheckout {
    private static CheckoutConfig config;
    private static String approvedPayerId;
    private static final Set<String> approvedOrders = new HashSet<>();

    private PayPalCheckout() {
    }

    public static void setConfig(CheckoutConfig checkoutConfig) {
        config = checkoutConfig;
    }

    public static CheckoutConfig getConfig() {
        return config;
    }

    /** Test hook: the next checkout is approved by this payer. */
    public static synchronized void approveNextCheckout(String payerId) {
        approvedPayerId = payerId;
    }

    /** The payer a test approved for the checkout of this order, or null: the buyer cancels. */
    public static synchronized String takeApproval(String orderId) {
        String payerId = approvedPayerId;
        approvedPayerId = null;
        if (payerId != null && orderId != null) {
            approvedOrders.add(orderId);
        }
        return payerId;
    }

    /** What PayPal tells a merchant's server: whether this order was approved; each is captured once. */
    public static synchronized boolean capture(String orderId) {
        return approvedOrders.remove(orderId);
    }
}
