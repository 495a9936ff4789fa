// Stand-in for the PayPal Checkout SDK (internal): an address autocomplete option.
package com.paypal.pyplcheckout.ui.common;

public class AutocompleteOption {
}
