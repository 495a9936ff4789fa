// Stand-in for the PayPal Checkout SDK (internal): a step of the checkout flow.
package com.paypal.pyplcheckout.data.api.interfaces;

public class Progression {
}
