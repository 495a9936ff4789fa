// Stand-in for the Vungle SDK: the play settings of an ad; none are read.
package com.vungle.warren;

public class AdConfig {
}
