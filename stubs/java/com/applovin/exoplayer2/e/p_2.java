// Stand-in for the AppLovin SDK's bundled player (internal): a seek converter; times map to themselves.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long a(long timeUs) {
        return timeUs;
    }
}
