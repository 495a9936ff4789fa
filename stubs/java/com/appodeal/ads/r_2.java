// Stand-in for the Appodeal SDK (internal, R8 name): an ad-type controller the SDK's callback bodies read.
package com.appodeal.ads;

public class r_2 {
}
