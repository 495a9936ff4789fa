// Stand-in for the PayPal Checkout SDK (internal): the SDK's dialog helper, whose click body
// DialogMaker.m the click group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogMaker {
    public interface NegativeClickListener {
        void onNegativeClick(DialogMaker dialogMaker);
    }

    public static void m(DialogMaker dialogMaker, TextView textView, ProgressBar progressBar, View view) {
    }
}
