// Stand-in for the PayPal Checkout SDK (internal): told when the logout task completed.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface VmLogoutListener {
    void onTaskCompleted();
}
