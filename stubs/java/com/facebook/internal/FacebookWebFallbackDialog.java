// Stand-in for the Facebook SDK (internal): the web fallback dialog, whose runnable body
// FacebookWebFallbackDialog.d the runnable group forwards to; it does nothing.
package com.facebook.internal;

public class FacebookWebFallbackDialog {
    public static void d(FacebookWebFallbackDialog dialog) {
    }
}
