// Stand-in for the Facebook SDK (internal): the feature callbacks of the app-events start; app events
// are not rebuilt, so they do nothing.
package com.facebook.appevents;

public final class AppEventsManager$start$1 {
    private AppEventsManager$start$1() {
    }

    public static void b(boolean enabled) {
    }

    public static void f(boolean enabled) {
    }
}
