// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of a subtitle decoder): releasing a
// buffer does nothing here.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void a(k_2 buffer) {
    }
}
