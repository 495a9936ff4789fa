// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of MediaItem).
package com.applovin.exoplayer2;

public class ab_2 {
}
