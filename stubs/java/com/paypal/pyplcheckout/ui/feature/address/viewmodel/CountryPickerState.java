// Stand-in for the PayPal Checkout SDK (internal): the state of the country picker.
package com.paypal.pyplcheckout.ui.feature.address.viewmodel;

public class CountryPickerState {
}
