/*
 * Listens for a Unity interstitial to load before a stream starts, keeping the response and index
 * so playback can go on afterwards.
 */
package com.jaltaria.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.model.MediaResponse;

public final class UnityAdLoader  implements IUnityAdsLoadListener  {
    public final EasyPlexMainPlayer player;
    public final MediaResponse response;
    public final int index;

    public UnityAdLoader(EasyPlexMainPlayer player, MediaResponse response, int index) {
        this.player = player;
        this.response=response;
        this.index=index;

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // A load failure takes the same path as a finished ad, so the stream still starts.
        new UnityAdShower(this).onUnityAdsShowComplete(placementId, null);


    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The loaded ad is shown over the player activity.
        UnityAds.show(player, placementId, new UnityAdShower(this));

    }
}
