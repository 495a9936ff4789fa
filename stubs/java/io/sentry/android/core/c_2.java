// Stand-in for the Sentry Android SDK (internal, R8 name of ActivityLifecycleIntegration): q is its
// frames tracker, f its options.
package io.sentry.android.core;

import io.sentry.o2_2;

public class c_2 {
    public final b_2 q = new b_2();
    public o2_2 f;
}
