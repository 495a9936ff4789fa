// Stand-in for the Stripe Android SDK (internal): the online status of FPX banks.
package com.stripe.android.model;

public class BankStatuses {
}
