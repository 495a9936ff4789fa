// Stand-in for the AppLovin SDK's bundled player (internal): an extractor factory body; it offers no
// extractors.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public class e_2 {
    public static h_2[] e() {
        return new h_2[0];
    }
}
