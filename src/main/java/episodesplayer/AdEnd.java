package episodesplayer;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.MediaItem2;

/**
 * Where a title picked in a player list goes once its interstitial is over: into the player the
 * list belongs to.
 */
final class AdEnd {
    private AdEnd() {
    }

    static void play(Object owner, MediaItem2 media) {
        if (owner instanceof PlayerEpisodeListAdapter.EpisodeViewHolder) {
            ((PlayerEpisodeListAdapter.EpisodeViewHolder) owner).outer.play(media);
        } else if (owner instanceof PlayerEpisodeListAdapter) {
            ((PlayerEpisodeListAdapter) owner).play(media);
        } else if (owner instanceof dd.StreamCountdownTimer.AdController) {
            Object player = ((dd.StreamCountdownTimer.AdController) owner).timer.playerController;
            if (player instanceof EasyPlexMainPlayer) ((EasyPlexMainPlayer) player).playMedia(media);
        }
    }
}
