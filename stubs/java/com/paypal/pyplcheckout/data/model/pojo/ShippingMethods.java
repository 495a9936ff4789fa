// Stand-in for the PayPal Checkout SDK (internal): the shipping methods of an order.
package com.paypal.pyplcheckout.data.model.pojo;

public class ShippingMethods {
}
