// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of VideoSize).
package com.applovin.exoplayer2.m;

public class o_2 {
}
