// Stand-in for the AppLovin SDK's bundled player (internal): an extractor factory body; it offers no
// extractors.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public class a_2 {
    public static h_2[] b() {
        return new h_2[0];
    }
}
