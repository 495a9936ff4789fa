// Stand-in for Meta Audience Network (an ad service, not rebuilt here): initialization is a no-op
// that always succeeds.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
