/*
 * Listens for AppLovin MAX native ad events for a HomeFragment; the clicked, load-failed and
 * loaded callbacks all return without acting.
 */
package app.ui.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class FragmentNativeAdListener extends MaxNativeAdListener {
    /**
     * The fragment passed in at construction, held for the listener's whole lifetime.
     */
    public final HomeFragment fragment;


    public FragmentNativeAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {

    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {

    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {

    }
}
