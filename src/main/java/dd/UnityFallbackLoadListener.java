package dd;

import android.content.Context;

import com.unity3d.ads.UnityAds;

import app.model.AdUnit;

/**
 * Unity load listener that holds the slot, context and ad unit for UnityShowListener to read when
 * a show completes; load results are ignored.
 */
public final class UnityFallbackLoadListener implements com.unity3d.ads.IUnityAdsLoadListener {
    public final InterstitialManager.InterstitialLoader listener;
    public final Context context;
    public final AdUnit adUnit;
    public final int slot;

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
    }

    public UnityFallbackLoadListener(int slot, Context context, AdUnit adUnit, InterstitialManager.InterstitialLoader listener) {
        super();
        this.listener = listener;
        this.context = context;
        this.adUnit = adUnit;
        this.slot = slot;
    }
}
