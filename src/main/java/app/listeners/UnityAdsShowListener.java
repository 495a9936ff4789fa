package app.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.model.AdUnit;

/**
 * Reads all of its state from the wrapped load listener.
 */
public final class UnityAdsShowListener implements IUnityAdsShowListener {
    public final UnityAdsLoadListener loadListener;

    public UnityAdsShowListener(UnityAdsLoadListener unityAdsLoadListener) {
        this.loadListener = unityAdsLoadListener;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowClick(String str) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // The completion state is not checked, so a skipped ad leads to the same outcome as a
        // completed one.
        if (this.loadListener.showAd) {
            DetailsPresenter.DetailsContext detailsContext = this.loadListener.owner;
            AdUnit streamLink = this.loadListener.items;
            int i = this.loadListener.position;
            detailsContext.playStream(streamLink, i);
            return;
        }
        DetailsPresenter.loadStreams(this.loadListener.owner.presenter, this.loadListener.items);
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowStart(String str) {
    }
}
