// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of ExtractorsFactory).
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map<String, java.util.List<String>> headers);
}
