// Stand-in for the PayPal Checkout SDK (billing, not rebuilt here): holds the checkout settings. No
// buyer ever approves a checkout; only a test may approve the next one, with approveNextCheckout().
package com.paypal.checkout;

import com.paypal.checkout.config.CheckoutConfig;

public final class PayPalCheckout {
    private static CheckoutConfig config;
    private static String approvedPayerId;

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

    /** The payer a test approved for this checkout, or null: the buyer cancels. */
    public static synchronized String takeApproval() {
        String payerId = approvedPayerId;
        approvedPayerId = null;
        return payerId;
    }
}
