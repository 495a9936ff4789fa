// Stand-in for the AppLovin SDK's bundled player (internal): extractor factory bodies the lambda groups
// forward to; the bundled player is not rebuilt, so they offer no extractors.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public class b0_2 {
    public static h_2[] a(l_2 factory, Uri uri, Map<String, java.util.List<String>> headers) {
        return factory.createExtractors();
    }

    public static h_2[] b() {
        return new h_2[0];
    }
}
