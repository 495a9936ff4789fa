package app.listeners;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.model.AdUnit;

/**
 * Carries the owner, showAd flag, stream link and position for UnityAdsShowListener. Both load
 * callbacks do nothing.
 */
public final class UnityAdsLoadListener implements IUnityAdsLoadListener {
    public final DetailsPresenter.DetailsContext owner;
    /**
     * When true, a completed ad starts playback of the stream; when false, the stream list is
     * loaded again.
     */
    public final boolean showAd;
    public final AdUnit items;
    public final int position;

    public UnityAdsLoadListener(DetailsPresenter.DetailsContext detailsContext, boolean showAd, AdUnit streamLink, int i) {
        this.owner = detailsContext;
        this.showAd = showAd;
        this.items = streamLink;
        this.position = i;
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsAdLoaded(String str) {
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
    }
}
