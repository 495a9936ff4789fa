/*
 * Resumes the stream once a Unity ad has finished, failed to show, or failed to load, using the
 * response and index kept by the loader.
 */
package com.jaltaria.ui.player.activities;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdShower implements IUnityAdsShowListener {

    public final UnityAdLoader loader;

    public UnityAdShower(UnityAdLoader unityAdLoader) {
        loader=unityAdLoader;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Show failures are treated as completion so playback continues.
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
        // The completion state is ignored; media type "1" goes to startStream and any other type
        // to loadStream.
        if (loader.player.getPresenter().getMediaType().equals("1")) {
            loader.player.startStream(loader.response, loader.index);
        } else {
            loader.player.loadStream(loader.response, loader.index);
        }


    }
}
