// Stand-in for the Facebook SDK (internal): crash instrumentation, whose feature callback
// InstrumentManager.a the lambda group forwards to; it does nothing.
package com.facebook.internal.instrument;

public final class InstrumentManager {
    private InstrumentManager() {
    }

    public static void a(boolean enabled) {
    }
}
