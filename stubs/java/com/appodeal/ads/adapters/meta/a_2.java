// Stand-in for the Appodeal SDK (internal, R8 name): the Meta (Audience Network) adapter whose init body a_2.a the lambda group forwards to;
// it does nothing.
package com.appodeal.ads.adapters.meta;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class a_2 {
    public static void a(a_2 adapter, Context context, AudienceNetworkAds.InitResult result) {
    }
}
