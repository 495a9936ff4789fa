/*
 * Unity Ads show callback that continues the flow stored in its UnityAdsLoadListener once an ad
 * completes. With showAd set, it plays the stored unit at the stored position through
 * DetailsContext.playStream. Otherwise it calls DetailsPresenter.loadStreams for that unit. Click,
 * start and failure callbacks are empty, so a failed show continues nothing.
 */
package app.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.model.AdUnit;

public final class UnityAdsShowListener implements IUnityAdsShowListener {
    public final UnityAdsLoadListener loadListener;

    public UnityAdsShowListener(UnityAdsLoadListener unityAdsLoadListener) {
        this.loadListener = unityAdsLoadListener;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // The completion state is not checked, so a skipped ad and a fully watched ad lead to the
        // same next step.
        if (this.loadListener.showAd) {
            DetailsPresenter.DetailsContext detailsContext = this.loadListener.owner;
            AdUnit unit = this.loadListener.items;
            int position = this.loadListener.position;
            detailsContext.playStream(unit, position);
            return;
        }
        DetailsPresenter.loadStreams(this.loadListener.owner.presenter, this.loadListener.items);
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowStart(String placementId) {
    }
}
