// Stand-in for the PayPal Checkout SDK (internal): the pay sheet view model, whose callback bodies the
// lambda group forwards to; they do nothing.
package com.paypal.pyplcheckout.ui.feature.home.viewmodel;

import com.paypal.pyplcheckout.common.events.Events;
import com.paypal.pyplcheckout.data.api.interfaces.Status;

public class MainPaysheetViewModel {
    public static void r(MainPaysheetViewModel viewModel) {
    }

    public static void y(Events events, Status status) {
    }
}
