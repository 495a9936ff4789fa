// Stand-in for the Stripe Android SDK (internal): the view model of a payment form.
package com.stripe.android.paymentsheet.forms;

public class FormViewModel {
}
