// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of Player).
package com.applovin.exoplayer2;

public interface an_2 {
}
