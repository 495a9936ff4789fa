// Stand-in for the Stripe Android SDK (internal): a form fragment, whose observer body
// ComposeFormDataCollectionFragment.n the observer group forwards to; it does nothing.
package com.stripe.android.paymentsheet.paymentdatacollection;

import com.stripe.android.paymentsheet.forms.FormViewModel;

public class ComposeFormDataCollectionFragment {
    public static void n(ComposeFormDataCollectionFragment fragment, FormViewModel viewModel, Boolean value) {
    }
}
