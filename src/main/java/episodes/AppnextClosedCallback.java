/*
 * Holds the item and provider until the Appnext video closes, then plays the episode through the
 * holder's playWithAds.
 */
package episodes;

import app.episodes.EpisodeDialogAdapter;
import com.appnext.core.callbacks.OnAdClosed;

import app.model.MediaItem2;

/**
 * Appnext rewarded video of the episode dialog: when it closes, the episode plays.
 */
public final class AppnextClosedCallback implements OnAdClosed {
    public final MediaItem2 item;
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final String provider;

    public AppnextClosedCallback(MediaItem2 item, EpisodeDialogAdapter.EpisodeDialogHolder holder, String provider) {
        this.item = item;
        this.holder = holder;
        this.provider = provider;
    }

    @Override
    public final void onAdClosed() {
        // Runs on every close, whether or not the video was watched to the end.
        holder.playWithAds(item, provider);
    }
}
