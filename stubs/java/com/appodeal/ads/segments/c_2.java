// Stand-in for the Appodeal SDK (internal, R8 name): the segment rule matcher.
package com.appodeal.ads.segments;

public interface c_2 {
    boolean a(i_2 item, Object value);
}
