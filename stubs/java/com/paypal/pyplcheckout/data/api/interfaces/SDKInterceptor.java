// Stand-in for the PayPal Checkout SDK (internal): intercepts a step of the checkout flow.
package com.paypal.pyplcheckout.data.api.interfaces;

public interface SDKInterceptor {
    void intercept(Progression progression, SDKInterceptFinishListener listener);
}
