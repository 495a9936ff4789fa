// Stand-in for the PayPal Checkout SDK (internal): told when the client configuration was updated.
package com.paypal.pyplcheckout.ui.feature.home.interfaces;

public interface UpdateClientConfigListener {
    void onUpdateClientConfig();
}
