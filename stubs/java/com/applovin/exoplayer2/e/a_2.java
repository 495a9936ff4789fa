// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of BinarySearchSeeker): only its
// timestamp converter type is used.
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
