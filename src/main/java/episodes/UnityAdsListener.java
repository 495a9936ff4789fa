/*
 * Loads and shows a Unity ad before an episode from the episode dialog plays, with one object
 * acting as both load and show listener. onUnityAdsAdLoaded shows the loaded placement and passes
 * this as the show listener, so the completion callback returns here. Only a COMPLETED show calls
 * playWithAds.
 */
package episodes;

import app.episodes.EpisodeDialogAdapter;
import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.model.MediaItem2;

/**
 * Unity ad of the episode dialog: once loaded it is shown, and a completed show plays the
 * episode.
 */
public final class UnityAdsListener implements IUnityAdsLoadListener, IUnityAdsShowListener {
    public final MediaItem2 item;
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final String provider;

    public UnityAdsListener(MediaItem2 item, EpisodeDialogAdapter.EpisodeDialogHolder holder, String provider) {
        this.item = item;
        this.holder = holder;
        this.provider = provider;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException.
        UnityAds.show((Activity) holder.adapter.context, placementId, this);
    }

    /**
     * A failed load never reaches show, so nothing plays.
     */
    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // SKIPPED or any other completion state plays nothing, so the whole ad must run.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            holder.playWithAds(item, provider);
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }
}
