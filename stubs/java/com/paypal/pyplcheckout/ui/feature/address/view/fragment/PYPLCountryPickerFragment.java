// Stand-in for the PayPal Checkout SDK (internal): the country picker screen, whose observer body
// PYPLCountryPickerFragment.m the observer group forwards to; it does nothing.
package com.paypal.pyplcheckout.ui.feature.address.view.fragment;

import com.paypal.pyplcheckout.ui.feature.address.viewmodel.CountryPickerEvent;

public class PYPLCountryPickerFragment {
    public static void m(PYPLCountryPickerFragment fragment, CountryPickerEvent event) {
    }
}
