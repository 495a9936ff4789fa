// Stand-in for the PayPal Checkout SDK (internal): the transaction details view, whose observer body
// PYPLTransactionDetailsView.a the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.transactioninfo.customviews;

import com.paypal.pyplcheckout.domain.debug.TransactionDetails;

public class PYPLTransactionDetailsView {
    public static void a(PYPLTransactionDetailsView view, TransactionDetails details) {
    }
}
