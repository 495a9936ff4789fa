// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of Extractor).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
