// Stand-in for the Appodeal SDK (internal, R8 name): a segment rule item.
package com.appodeal.ads.segments;

public class i_2 {
}
