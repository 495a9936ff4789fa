// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of DecoderOutputBuffer).
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
