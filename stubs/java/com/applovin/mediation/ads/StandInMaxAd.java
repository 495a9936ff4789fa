// Stand-in for AppLovin MAX: the ad object the full-screen stand-ins report (private helper).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;

final class StandInMaxAd implements MaxAd, MaxReward {
    private final String adUnitId;

    StandInMaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getLabel() {
        return "reward";
    }

    @Override
    public int getAmount() {
        return 1;
    }
}
