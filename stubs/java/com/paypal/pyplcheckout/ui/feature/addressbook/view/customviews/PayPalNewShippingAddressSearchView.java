// Stand-in for the PayPal Checkout SDK (internal): the address search view, whose observer body
// PayPalNewShippingAddressSearchView.a the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

public class PayPalNewShippingAddressSearchView {
    public static void a(PayPalNewShippingAddressSearchView view, Boolean value) {
    }
}
