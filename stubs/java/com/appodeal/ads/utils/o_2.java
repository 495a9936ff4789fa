// Stand-in for the Appodeal SDK (internal, R8 name): an SDK utility; only its callback type b_2 is used.
package com.appodeal.ads.utils;

public class o_2 {
    public interface b_2 {
        void a(com.appodeal.ads.l_2 ad);
    }
}
