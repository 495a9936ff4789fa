// Stand-in for the Sentry Android SDK (internal, R8 runnable group). Kind 5 drops an activity from the
// frame metrics aggregator, which the stand-in does not hold, so it does nothing.
package w9;

import android.app.Activity;

import io.sentry.android.core.b_2;

public final class a_2 implements Runnable {
    public final int c;
    public final b_2 d;
    public final Activity e;

    public a_2(int kind, b_2 tracker, Activity activity) {
        this.c = kind;
        this.d = tracker;
        this.e = activity;
    }

    @Override
    public void run() {
    }
}
