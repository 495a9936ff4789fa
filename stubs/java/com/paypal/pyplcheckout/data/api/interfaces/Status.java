// Stand-in for the PayPal Checkout SDK (internal): the status an SDK intercept ends with.
package com.paypal.pyplcheckout.data.api.interfaces;

public class Status {
}
