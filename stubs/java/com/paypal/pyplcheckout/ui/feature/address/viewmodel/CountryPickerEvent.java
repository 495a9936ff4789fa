// Stand-in for the PayPal Checkout SDK (internal): an event of the country picker.
package com.paypal.pyplcheckout.ui.feature.address.viewmodel;

public class CountryPickerEvent {
}
