// Stand-in for the PayPal Checkout SDK (internal): the shipping view, whose observer bodies the
// observer groups forward to; they do nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;

public class ShippingView {
    public static void b(ShippingView view, ContingencyEventsModel event) {
    }

    public static void c(ShippingView view, Boolean value) {
    }

    public static void f(ShippingView view, ShippingMethods methods) {
    }
}
