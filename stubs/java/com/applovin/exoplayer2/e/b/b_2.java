// Stand-in for the AppLovin SDK's bundled player (internal): an extractor factory body; it offers no
// extractors.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

public final class b_2 {
    private b_2() {
    }

    public static h_2[] d() {
        return new h_2[0];
    }
}
