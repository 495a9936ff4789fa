package playerui;

import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerStateHolder;

/**
 * Kind 0 closes the categories panel; kind 3 is the next-up button for animes and plays the next
 * episode of the season.
 */
public final class PlayerCastListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerCastListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            player.binding.categoriesPanel.setVisibility(View.GONE);
        } else if (player.upNextResponse != null) {
            if (player.upNextTimer != null) player.upNextTimer.cancel();
            int next = ((PlayerStateHolder) player.getPresenter()).episodePosition.get() + 1;
            EasyPlexMainPlayer.playNextEpisode(player, player.upNextResponse, next);
        }
    }
}
