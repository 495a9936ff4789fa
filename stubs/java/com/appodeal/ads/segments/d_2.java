// Stand-in for the Appodeal SDK (internal, R8 name): the segment rule matchers; the SDK's segments are not rebuilt, so no rule matches.
package com.appodeal.ads.segments;

public final class d_2 {
    private d_2() {
    }

    public static boolean f(i_2 item, Object value) {
        return false;
    }
}
