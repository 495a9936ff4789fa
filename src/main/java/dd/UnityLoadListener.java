package dd;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

import app.model.MediaItem2;

/**
 * Shows the loaded ad, and holds the controller and item so UnityShowCompleteListener can start the
 * stream after the show; a failed load is ignored.
 */
public final class UnityLoadListener implements com.unity3d.ads.IUnityAdsLoadListener {
    public final StreamCountdownTimer.AdController holder;
    public final MediaItem2 item;

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show((Activity) holder.timer.context, placementId, new UnityShowCompleteListener(this));
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
    }

    public UnityLoadListener(StreamCountdownTimer.AdController adController, MediaItem2 mediaItem2) {
        super();
        this.holder = adController;
        this.item = mediaItem2;
    }
}
