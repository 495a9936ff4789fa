// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of ListenerSet): only its event
// callback types are used.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
