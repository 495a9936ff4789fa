// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of AnalyticsListener): only its
// event-time type is used.
package com.applovin.exoplayer2.a;

public interface b_2 {
    class a_2 {
    }
}
