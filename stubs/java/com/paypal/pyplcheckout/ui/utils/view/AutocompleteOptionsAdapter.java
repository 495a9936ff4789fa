// Stand-in for the PayPal Checkout SDK (internal): the autocomplete list, whose click body
// AutocompleteOptionsAdapter.a the click group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.utils.view;

import android.view.View;

import com.paypal.pyplcheckout.ui.common.AutocompleteOption;

public class AutocompleteOptionsAdapter {
    public static void a(AutocompleteOption option, View view) {
    }
}
