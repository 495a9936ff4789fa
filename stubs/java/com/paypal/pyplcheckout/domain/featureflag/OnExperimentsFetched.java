// Stand-in for the PayPal Checkout SDK (internal): marks a listener of fetched experiments.
package com.paypal.pyplcheckout.domain.featureflag;

public interface OnExperimentsFetched {
}
