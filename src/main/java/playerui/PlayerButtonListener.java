package playerui;

import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

/**
 * Kind 0 closes the episodes panel, kind 2 the subtitles panel; kind 3 is the next-up button for
 * movies and plays the suggested title.
 */
public final class PlayerButtonListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerButtonListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                player.binding.episodesPanel.setVisibility(View.GONE);
                break;
            case 2:
                player.binding.subtitlesPanel.setVisibility(View.GONE);
                break;
            default:
                if (player.upNextMedia != null) {
                    player.binding.nextPlayLayout.setVisibility(View.GONE);
                    player.playMedia(player.upNextMedia);
                }
                break;
        }
    }
}
