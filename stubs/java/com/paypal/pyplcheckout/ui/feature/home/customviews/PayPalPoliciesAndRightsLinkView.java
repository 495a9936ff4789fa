// Stand-in for the PayPal Checkout SDK (internal): the policies link, whose observer bodies the
// observer groups forward to; they do nothing.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public class PayPalPoliciesAndRightsLinkView {
    public static void p(PayPalPoliciesAndRightsLinkView view, ContingencyEventsModel event) {
    }

    public static void q(PayPalPoliciesAndRightsLinkView view, Boolean value) {
    }

    public static void s(PayPalPoliciesAndRightsLinkView view, Boolean value) {
    }
}
