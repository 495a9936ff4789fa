package app.player.listeners;

import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

/**
 * Panel buttons of the player. Kind 0: the movies panel's header button shows or hides the
 * suggestions list. Kind 1: closes the episodes panel (anime).
 */
public final class ClickHandler implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public ClickHandler(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            View list = player.binding.moviesRecycler;
            list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            player.binding.episodesPanel.setVisibility(View.GONE);
        }
    }
}
