package dd;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;

import app.model.AdUnit;

/**
 * Unity load listener that holds the slot, context and ad unit for UnityShowListener to read when
 * a show completes; the loaded ad is shown, a failed load is ignored.
 */
public final class UnityFallbackLoadListener implements com.unity3d.ads.IUnityAdsLoadListener {
    public final MoviesFragment.RewardedAdHolder listener;
    public final Context context;
    public final AdUnit adUnit;
    public final int slot;

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show((Activity) context, placementId, new UnityShowListener(this));
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
    }

    public UnityFallbackLoadListener(int slot, Context context, AdUnit adUnit, MoviesFragment.RewardedAdHolder listener) {
        super();
        this.listener = listener;
        this.context = context;
        this.adUnit = adUnit;
        this.slot = slot;
    }
}
