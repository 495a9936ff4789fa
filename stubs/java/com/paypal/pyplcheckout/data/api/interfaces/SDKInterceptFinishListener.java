// Stand-in for the PayPal Checkout SDK (internal): told when an SDK intercept completes.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface SDKInterceptFinishListener {
    void onSDKInterceptComplete(Status status);
}
