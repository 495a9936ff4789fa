// Stand-in for the Sentry SDK (internal, R8 name of DateUtils).
package io.sentry;

import java.util.Date;

public final class g_2 {
    private g_2() {
    }

    /** The current time. */
    public static Date a() {
        return new Date();
    }
}
