/*
 * Starts the anime stream once a Unity ad has finished showing, using the source and media
 * captured when the listener was built before the ad.
 */
package app.listeners;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import models.AnimeSource;
import app.model.MediaItem2;

public final class AnimeUnityAdShowListener implements IUnityAdsShowListener {

    public final AnimeDetailsActivity activity;
    public final AnimeSource source;
    public final MediaItem2 media;

    public AnimeUnityAdShowListener(AnimeSource source, MediaItem2 media, AnimeDetailsActivity activity) {
        this.activity = activity;
        this.source = source;
        this.media = media;
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
        // completionState is not checked, so playback starts for every completion state.
        this.activity.startStream(this.source, this.media);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }
}
