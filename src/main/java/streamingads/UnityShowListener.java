package streamingads;

import com.jaltaria.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.model.MediaItem2;

/**
 * The Unity rewarded video of the live channel screen: the channel plays once the video was
 * watched to the end (a skipped video earns nothing).
 */
public final class UnityShowListener implements IUnityAdsShowListener {
    public final StreamingetailsActivity activity;
    public final MediaItem2 channel;

    public UnityShowListener(StreamingetailsActivity activity, MediaItem2 channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            ChannelPlayback.play(activity, channel);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
}
