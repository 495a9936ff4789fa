// Stand-in for the PayPal Checkout SDK (internal): the cancel view model; only its state type is used.
package com.paypal.pyplcheckout.ui.feature.cancel;

public class CancelViewModel {
    public static class State {
    }
}
