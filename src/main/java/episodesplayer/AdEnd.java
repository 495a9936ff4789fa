package episodesplayer;

import app.model.MediaItem2;
import dd.AdLoader;
import dd.StreamCountdownTimer;

/**
 * Where a title picked in a player list goes once its interstitial is over: into the player the
 * list belongs to.
 */
final class AdEnd {
    private AdEnd() {
    }

    static void play(Object owner, MediaItem2 media) {
        if (owner instanceof AdLoader.EpisodeViewHolder) {
            ((AdLoader.EpisodeViewHolder) owner).outer.startPlayback(media);
        } else if (owner instanceof AdLoader) {
            ((AdLoader) owner).startPlayback(media);
        } else if (owner instanceof StreamCountdownTimer.AdController) {
            ((StreamCountdownTimer.AdController) owner).startStream(media);
        }
    }
}
