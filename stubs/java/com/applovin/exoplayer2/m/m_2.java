// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of VideoFrameReleaseHelper), whose
// display body m_2.a the lambda group forwards to; it does nothing.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    public static class b_2 {
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }

    public static void a(m_2 helper, Display display) {
    }
}
