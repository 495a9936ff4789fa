// Stand-in for the PayPal Checkout SDK (internal): debug configuration, whose intercept body
// DebugConfigManager.a the lambda group forwards to; it ends the intercept with no status.
package com.paypal.pyplcheckout.data.model;

import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;

public class DebugConfigManager {
    public static void a(Progression progression, SDKInterceptFinishListener listener) {
    }
}
