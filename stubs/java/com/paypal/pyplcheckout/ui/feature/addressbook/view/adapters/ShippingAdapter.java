// Stand-in for the PayPal Checkout SDK (internal): the shipping address list, whose row click body
// ShippingAdapter.ItemViewHolder.c the click group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters;

import android.view.View;

public class ShippingAdapter {
    public interface ShippingAdapterClickListener {
    }

    public interface CountryAdapterClickListener {
    }

    public static class ItemViewHolder {
        public static void c(ShippingAdapterClickListener listener, ShippingAdapter adapter, ItemViewHolder holder,
                CountryAdapterClickListener countryListener, View view) {
        }
    }
}
