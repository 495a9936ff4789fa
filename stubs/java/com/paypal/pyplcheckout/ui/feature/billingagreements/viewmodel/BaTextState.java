// Stand-in for the PayPal Checkout SDK (internal): the text state of a billing agreement.
package com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel;

public class BaTextState {
}
