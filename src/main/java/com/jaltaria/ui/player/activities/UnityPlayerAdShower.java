/*
 * Plays the stored media item once a Unity ad ends or cannot be shown.
 */
package com.jaltaria.ui.player.activities;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityPlayerAdShower implements IUnityAdsShowListener {
    public final UnityPlayerAdLoader loader;


    public UnityPlayerAdShower(UnityPlayerAdLoader unityAdLoader) {
        loader=unityAdLoader;

    }


    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // A show failure is routed to the completion handler so the media still plays.
        onUnityAdsShowComplete(placementId, null);

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The completion state is ignored: skipped, finished or missing ads all lead to playMedia.
        loader.player.playMedia(loader.media);
    }

}
