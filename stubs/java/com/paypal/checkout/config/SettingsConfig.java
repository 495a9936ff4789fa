// Stand-in for the PayPal Checkout SDK: logging and web-checkout switches.
package com.paypal.checkout.config;

public class SettingsConfig {
    public final boolean loggingEnabled;
    public final boolean showWebCheckout;

    public SettingsConfig(boolean loggingEnabled, boolean showWebCheckout) {
        this.loggingEnabled = loggingEnabled;
        this.showWebCheckout = showWebCheckout;
    }
}
