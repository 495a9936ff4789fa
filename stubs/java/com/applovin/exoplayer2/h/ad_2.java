// Stand-in for the AppLovin SDK's bundled player (internal): rebuilds a track group from a bundle.
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class ad_2 {
    private ad_2() {
    }

    public static g_2 b(Bundle bundle) {
        return new g_2() {
        };
    }
}
