// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of MediaLoadData).
package com.applovin.exoplayer2.h;

public class m_2 {
}
