// Stand-in for the PayPal Checkout SDK (internal): a funding option row, whose click body
// FundingOptionViewHolder.d the click group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.view.View;

import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

import kotlin.jvm.functions.Function0;

public class FundingOptionViewHolder {
    public static void d(FundingOptionViewHolder holder, CardUiModel.PaymentSourceUiModel model, Function0<?> action, View view) {
    }
}
