// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of DecoderCounters).
package com.applovin.exoplayer2.c;

public class e_2 {
}
