// Stand-in for the IronSource SDK (internal, R8 name): a test-suite object whose runnable body b_2.b
// the runnable group forwards to; it does nothing.
package com.ironsource.mediationsdk.testSuite.e;

public class b_2 {
    public static void b(b_2 owner) {
    }
}
