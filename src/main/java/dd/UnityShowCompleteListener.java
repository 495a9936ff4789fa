/*
 * Unity show listener for the stream-ad path. When a show completes, it starts the stream for the
 * item held by the UnityLoadListener that created it, through that listener's AdController.
 */
package dd;

import com.unity3d.ads.UnityAds;

import app.model.MediaItem2;

public final class UnityShowCompleteListener implements com.unity3d.ads.IUnityAdsShowListener {
    public final UnityLoadListener unityLoadListener;

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    /**
     * This runs for every completion state, so a skipped show also starts the stream. Show
     * failures do nothing.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        UnityLoadListener loadListener = this.unityLoadListener;
        StreamCountdownTimer.AdController holder = loadListener.holder;
        MediaItem2 item = loadListener.item;
        holder.startStream(item);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    public UnityShowCompleteListener(UnityLoadListener unityLoadListener) {
        super();
        this.unityLoadListener = unityLoadListener;
    }
}
