// Stand-in for the Facebook SDK (internal): the app-event queue, whose flush body AppEventQueue.e the
// runnable group forwards to; app events are not rebuilt, so nothing is flushed.
package com.facebook.appevents;

public final class AppEventQueue {
    private AppEventQueue() {
    }

    public static void e(FlushReason reason) {
    }
}
