// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of Metadata).
package com.applovin.exoplayer2.g;

public class a_2 {
}
