// Stand-in for the AppLovin SDK's bundled player (internal, R8 name of FlagSet): a set of event flags.
package com.applovin.exoplayer2.l;

public class m_2 {
}
