/*
 * Chains Unity's load and show callbacks: a successful load shows the placement at once, and only
 * a show that ends COMPLETED calls playEpisode on the activity. Load and show failures both
 * surface Unity's message as a toast.
 */
package com.jaltaria.ui.seriedetails;

import android.widget.Toast;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.media.Episode;

/**
 * Unity rewarded ad of the episode screen: once loaded it is shown, and a completed view plays the
 * episode.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final EpisodeDetailsActivity activity;
    public final Episode episode;

    public UnityLoadListener(EpisodeDetailsActivity activity, Episode episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError error, String message) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUnityAdsShowStart(String placement) {
            }

            @Override
            public void onUnityAdsShowClick(String placement) {
            }

            @Override
            public void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState state) {
                // A skipped or other unfinished view ends here without playback, so the episode
                // plays only after a full view.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    activity.playEpisode(episode);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // After a failed load no show is attempted and the episode is not played.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
