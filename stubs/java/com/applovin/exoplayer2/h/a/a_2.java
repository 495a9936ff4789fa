// Stand-in for the AppLovin SDK's bundled player (internal): rebuilds ad playback state from a bundle.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 {
    private a_2() {
    }

    public static g_2 b(Bundle bundle) {
        return new g_2() {
        };
    }
}
