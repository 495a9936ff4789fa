// Stand-in for the Appodeal SDK: the callback an ad-network adapter reports a rewarded ad to.
package com.appodeal.ads.unified;

public abstract class UnifiedRewardedCallback {
}
