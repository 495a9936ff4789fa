// Stand-in for Meta Audience Network (an ad service, not rebuilt here): initialization is a no-op
// that always succeeds.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
