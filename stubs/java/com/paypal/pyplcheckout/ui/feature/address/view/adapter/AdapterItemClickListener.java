// Stand-in for the PayPal Checkout SDK (internal): told which country row was clicked.
package com.paypal.pyplcheckout.ui.feature.address.view.adapter;

public interface AdapterItemClickListener {
    void onItemClicked(String item);
}
