// Stand-in for the Appodeal SDK (internal, R8 name): an ad object the SDK passes to its loaded-ad callback.
package com.appodeal.ads;

public class l_2 {
}
