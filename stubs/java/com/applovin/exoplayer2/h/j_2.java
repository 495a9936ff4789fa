// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of LoadEventInfo).
package com.applovin.exoplayer2.h;

public class j_2 {
}
