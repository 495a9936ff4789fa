// Stand-in for the Appodeal SDK (internal, R8 name): an SDK object whose callback body b0_2.a the lambda group forwards to; the SDK is not rebuilt,
// so it does nothing.
package com.appodeal.ads;

public class b0_2 {
    public static void a(b0_2 owner, r_2 controller, l_2 ad) {
    }
}
