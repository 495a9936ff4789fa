// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of Format).
package com.applovin.exoplayer2;

public class v_2 {
}
