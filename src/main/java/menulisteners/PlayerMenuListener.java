/*
 * Click listener that hides the player's movies panel by setting it GONE. kind is stored but
 * onClick does not read it, so every instance does the same thing.
 */
package menulisteners;

import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

/**
 * Kind 4: closes the player's movies panel.
 */
public final class PlayerMenuListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerMenuListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        player.binding.moviesPanel.setVisibility(View.GONE);
    }
}
