// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of DecoderReuseEvaluation).
package com.applovin.exoplayer2.c;

public class h_2 {
}
