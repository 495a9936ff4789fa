// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of Bundleable).
package com.applovin.exoplayer2;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle_2(android.os.Bundle bundle);
    }
}
