// Stand-in for the Sentry Android SDK (internal, R8 name of the gesture listener): g is its active
// transaction.
package io.sentry.android.core.internal.gestures;

import io.sentry.f0_2;

public class c_2 {
    public f0_2 g;
}
