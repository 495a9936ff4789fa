/*
 * Waits for a Unity ad to load before playing a given media item, then shows the ad over the
 * player.
 */
package com.jaltaria.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.model.MediaItem2;

public final class UnityPlayerAdLoader  implements IUnityAdsLoadListener {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 media;


    public UnityPlayerAdLoader(EasyPlexMainPlayer player, MediaItem2 media) {
        this.player = player;
        this.media=media;

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // A load failure skips straight to playing the media through the shower's completion
        // method.
        new UnityPlayerAdShower(this).onUnityAdsShowComplete(placementId, null);


    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show(player, placementId, new UnityPlayerAdShower(this));

    }

}
