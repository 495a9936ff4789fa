// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of SubtitleOutputBuffer).
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
