// Stand-in for the PayPal Checkout SDK (internal): the card models of the pay sheet.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public class CardUiModel {
    public static class PaymentSourceUiModel {
    }

    public static class AddCardUiModel {
        public static class Web {
        }
    }
}
