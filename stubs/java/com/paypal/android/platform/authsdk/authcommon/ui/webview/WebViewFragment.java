// Stand-in for the PayPal auth SDK (internal): the auth web view screen, whose observer body
// WebViewFragment.m the observer group forwards to; it does nothing.
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

public class WebViewFragment {
    public static void m(WebViewFragment fragment, Boolean value) {
    }
}
