package playerui;

import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerStateHolder;

/**
 * Kind 0 closes the seasons panel; kind 1 is the next-up button for series and moves on to the
 * next episode of the season.
 */
public final class PlayerDownloadListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerDownloadListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            player.binding.relatedPanel.setVisibility(View.GONE);
        } else if (player.upNextResponse != null) {
            if (player.upNextTimer != null) player.upNextTimer.cancel();
            int next = ((PlayerStateHolder) player.getPresenter()).episodePosition.get() + 1;
            EasyPlexMainPlayer.loadNextEpisode(player, player.upNextResponse, next);
        }
    }
}
