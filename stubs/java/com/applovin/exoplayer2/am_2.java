// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of PlaybackParameters).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class am_2 implements g_2 {
    /** Rebuilds the parameters from a bundle. */
    public static am_2 b(Bundle bundle) {
        return new am_2();
    }
}
