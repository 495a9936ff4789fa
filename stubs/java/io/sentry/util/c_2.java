// Stand-in for the Sentry SDK (internal, R8 name of HintUtils).
package io.sentry.util;

import io.sentry.q_2;

public final class c_2 {
    private c_2() {
    }

    public interface a_2 {
        void accept(Object hint);
    }

    /** The SDK hint an event carries; the stand-in's hints carry none. */
    public static Object b(q_2 hint) {
        return null;
    }
}
