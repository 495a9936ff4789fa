// Stand-in for the PayPal Checkout SDK (internal): the pay sheet's card list, whose bodies the lambda
// groups forward to; they do nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

public class PayPalSnappingRecyclerView {
    public static void c(PayPalSnappingRecyclerView view, View child, int position) {
    }

    public static void j(PayPalSnappingRecyclerView view) {
    }
}
