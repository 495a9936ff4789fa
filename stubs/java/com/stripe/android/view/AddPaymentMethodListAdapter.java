// Stand-in for the Stripe Android SDK (internal): a list adapter, whose row click body
// AddPaymentMethodListAdapter.c the click group forwards to; it does nothing.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AddPaymentMethodListAdapter {
    public static void c(AddPaymentMethodListAdapter adapter, RecyclerView.ViewHolder holder, View view) {
    }
}
