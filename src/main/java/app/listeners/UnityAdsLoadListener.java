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

    public UnityAdsLoadListener(DetailsPresenter.DetailsContext detailsContext, boolean showAd, AdUnit streamLink, int i) {
        this.owner = detailsContext;
        this.showAd = showAd;
        this.items = streamLink;
        this.position = i;
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsAdLoaded(String str) {
        UnityAds.show((Activity) owner.presenter.context, str, new UnityAdsShowListener(this));
    }

    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
    }
}
