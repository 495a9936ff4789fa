package app.listeners;

import com.jaltaria.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import models.AnimeSource;
import app.model.MediaItem2;

/**
 * Plays the chosen episode once a Unity ad finishes showing.
 */
public final class AnimeUnityAdShowListener implements IUnityAdsShowListener {

    public final AnimeDetailsActivity activity;
    public final AnimeSource entry;
    public final MediaItem2 episode;

    public AnimeUnityAdShowListener(AnimeSource entry, MediaItem2 episode, AnimeDetailsActivity activity) {
        this.activity = activity;
        this.entry = entry;
        this.episode = episode;
    }

    @Override
    public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState completionState) {
        // The completion state is not checked, so playback starts whether the ad was completed or
        // skipped.
        this.activity.startStream(this.entry, this.episode);
    }

    /**
     * Nothing plays when the ad fails to show.
     */
    @Override
    public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s2) {
    }

    @Override
    public final void onUnityAdsShowStart(String s) {
    }

    @Override
    public final void onUnityAdsShowClick(String s) {
    }
}
