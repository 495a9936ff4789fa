// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of a subtitle decoder), whose
// buffer release body c_2.a the lambda group forwards to; it does nothing.
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
