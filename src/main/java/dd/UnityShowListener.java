/*
 * Unity show listener for the RewardedAdHolder path. On completion it reads the ad unit, slot and
 * context from the UnityFallbackLoadListener that created it and passes them to the holder's
 * onAdFinished.
 */
package dd;

import android.content.Context;

import com.unity3d.ads.UnityAds;

import app.model.AdUnit;

public final class UnityShowListener implements com.unity3d.ads.IUnityAdsShowListener {
    public final UnityFallbackLoadListener fallbackListener;

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    /**
     * The completion state is not checked, so skipped and completed shows finish the same way. A
     * show failure never calls onAdFinished.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        AdUnit unit = fallbackListener.adUnit;
        int slot = fallbackListener.slot;
        Context context = fallbackListener.context;
        fallbackListener.listener.onAdFinished(unit, slot, context);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    public UnityShowListener(UnityFallbackLoadListener fallbackListener) {
        super();
        this.fallbackListener = fallbackListener;
    }
}
