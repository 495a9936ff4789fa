// Stand-in for the Facebook SDK (internal): the suggested-events view observer, whose runnable body
// ViewObserver.a the runnable group forwards to; it does nothing.
package com.facebook.appevents.suggestedevents;

public class ViewObserver {
    public static void a(ViewObserver observer) {
    }
}
