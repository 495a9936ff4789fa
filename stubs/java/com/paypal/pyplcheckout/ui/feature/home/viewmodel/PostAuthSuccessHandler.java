// Stand-in for the PayPal Checkout SDK (internal): runs after a PayPal sign-in, whose body
// PostAuthSuccessHandler.a the callback group forwards to; sign-in is not rebuilt, so it does nothing.
package com.paypal.pyplcheckout.ui.feature.home.viewmodel;

public class PostAuthSuccessHandler {
    public static void a(PostAuthSuccessHandler handler) {
    }
}
