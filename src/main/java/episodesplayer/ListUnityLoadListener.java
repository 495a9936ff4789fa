/*
 * Loads and shows a Unity interstitial for a title picked in a player list, with one object acting
 * as both load and show listener. Once the ad loads, it is shown on the owner's context. A load
 * failure, a show failure and a finished show each call AdEnd.play.
 */
package episodesplayer;

import app.model.MediaItem2;

/**
 * The Unity interstitial of a player list: shown once loaded; when it completes or fails, the title plays.
 */
public final class ListUnityLoadListener implements com.unity3d.ads.IUnityAdsLoadListener, com.unity3d.ads.IUnityAdsShowListener {
    public final Object owner;
    public final MediaItem2 media;

    public ListUnityLoadListener(dd.AdLoader owner, MediaItem2 media) {
        this.owner = owner;
        this.media = media;
    }

    public void onUnityAdsAdLoaded(String placementId) {
        // The owner's context must be an Activity, or the cast throws ClassCastException.
        com.unity3d.ads.UnityAds.show((android.app.Activity) ((dd.AdLoader) owner).context, placementId, this);
    }

    public void onUnityAdsFailedToLoad(String placementId, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {
        AdEnd.play(owner, media);
    }

    public void onUnityAdsShowFailure(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
        AdEnd.play(owner, media);
    }

    public void onUnityAdsShowStart(String placementId) {
    }

    public void onUnityAdsShowClick(String placementId) {
    }

    /**
     * The completion state is not checked, so SKIPPED plays the title just as COMPLETED does.
     */
    public void onUnityAdsShowComplete(String placementId, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {
        AdEnd.play(owner, media);
    }
}
