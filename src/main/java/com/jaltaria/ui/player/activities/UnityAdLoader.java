package com.jaltaria.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.model.MediaResponse;

public final class UnityAdLoader  implements IUnityAdsLoadListener  {
    public final EasyPlexMainPlayer player;
    public final MediaResponse callback;
    public final int index;

    public UnityAdLoader(EasyPlexMainPlayer easyPlexMainPlayer, MediaResponse mediaUrl, int resumeWindow) {
        player = easyPlexMainPlayer;
        callback=mediaUrl;
        index=resumeWindow;

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        new UnityAdShower(this).onUnityAdsShowComplete(placementId, null);


    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show(player, placementId, new UnityAdShower(this));

    }
}
