// Stand-in for the PayPal Checkout SDK (internal): instrumentation constants; only the screen
// transition names are used.
package com.paypal.pyplcheckout.instrumentation.constants;

public final class PEnums {
    private PEnums() {
    }

    public enum TransitionName {
        NONE
    }
}
