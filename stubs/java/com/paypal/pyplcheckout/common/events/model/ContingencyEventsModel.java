// Stand-in for the PayPal Checkout SDK (internal): a contingency event of the checkout.
package com.paypal.pyplcheckout.common.events.model;

public class ContingencyEventsModel {
}
