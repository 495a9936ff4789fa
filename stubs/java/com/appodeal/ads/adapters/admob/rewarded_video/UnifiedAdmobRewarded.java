// Stand-in for the Appodeal SDK: the AdMob rewarded adapter, whose reward body
// UnifiedAdmobRewarded.a the lambda group forwards to; it does nothing.
package com.appodeal.ads.adapters.admob.rewarded_video;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public class UnifiedAdmobRewarded {
    public static void a(UnifiedRewardedCallback callback, RewardItem rewardItem) {
    }
}
