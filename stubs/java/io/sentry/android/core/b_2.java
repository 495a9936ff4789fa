// Stand-in for the Sentry Android SDK (internal, R8 name of ActivityFramesTracker). Frame metrics are
// not rebuilt: c() says frames are not tracked, and no snapshots are held.
package io.sentry.android.core;

import android.app.Activity;

import io.sentry.protocol.g_2;
import io.sentry.protocol.p_2;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public static class a_2 {
        public final int a;
        public final int b;
        public final int c;

        public a_2(int total, int slow, int frozen) {
            this.a = total;
            this.b = slow;
            this.c = frozen;
        }
    }

    public final Map<Activity, a_2> d = new HashMap<>();
    public final Map<p_2, Map<String, g_2>> c = new HashMap<>();

    /** Whether frames are tracked. */
    public boolean c() {
        return false;
    }

    /** The current frame counts, or null. */
    public a_2 b() {
        return null;
    }

    /** Runs the work on the main thread (here: at once). */
    public void d(Runnable work, String tag) {
        work.run();
    }
}
