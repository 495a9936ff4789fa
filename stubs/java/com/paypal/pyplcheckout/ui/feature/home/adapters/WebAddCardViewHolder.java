// Stand-in for the PayPal Checkout SDK (internal): the add-card row, whose click body
// WebAddCardViewHolder.c the click group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.view.View;

import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

public class WebAddCardViewHolder {
    public static void c(WebAddCardViewHolder holder, CardUiModel.AddCardUiModel.Web model, View view) {
    }
}
