// Stand-in for AppLovin MAX (an ad service, not rebuilt here): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
