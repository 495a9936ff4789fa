// Stand-in for the PayPal Checkout SDK (internal): the signed-in PayPal user's state.
package com.paypal.pyplcheckout.domain.userprofile.model;

public class UserState {
}
