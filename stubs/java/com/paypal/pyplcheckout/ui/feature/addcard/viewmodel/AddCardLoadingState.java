// Stand-in for the PayPal Checkout SDK (internal): the loading state of the add-card form.
package com.paypal.pyplcheckout.ui.feature.addcard.viewmodel;

public class AddCardLoadingState {
}
