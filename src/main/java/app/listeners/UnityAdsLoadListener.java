package app.listeners;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.model.AdUnit;

/**
 * Shows the loaded ad, carrying the owner, showAd flag, stream link and position for
 * UnityAdsShowListener. A failed load does nothing.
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

    public UnityAdsLoadListener(DetailsPresenter.DetailsContext owner, boolean showAd, AdUnit unit, int position) {
        this.owner = owner;
        this.showAd = showAd;
        this.items = unit;
        this.position = position;
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show((Activity) owner.presenter.context, placementId, new UnityAdsShowListener(this));
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
    }
}
