// Stand-in for the PayPal Checkout SDK (internal): the details of a transaction.
package com.paypal.pyplcheckout.domain.debug;

public class TransactionDetails {
}
