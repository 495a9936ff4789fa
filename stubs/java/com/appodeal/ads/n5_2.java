// Stand-in for the Appodeal SDK (internal, R8 name): an SDK helper whose static body n5_2.c the runnable group forwards to; it does nothing.
package com.appodeal.ads;

public final class n5_2 {
    private n5_2() {
    }

    public static void c(String value) {
    }
}
