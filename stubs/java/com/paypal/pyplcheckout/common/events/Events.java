// Stand-in for the PayPal Checkout SDK (internal): the checkout's event bus.
package com.paypal.pyplcheckout.common.events;

public class Events {
}
