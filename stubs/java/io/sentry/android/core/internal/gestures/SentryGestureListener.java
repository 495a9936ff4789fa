// Stand-in for the Sentry Android SDK (internal): the gesture tracer; only its options are read.
package io.sentry.android.core.internal.gestures;

import io.sentry.SentryOptions;

public class SentryGestureListener {
    public final SentryOptions options = new SentryOptions();
}
