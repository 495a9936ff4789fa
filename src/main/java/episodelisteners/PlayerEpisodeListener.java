package episodelisteners;

import android.view.View;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

/**
 * Kind 5: the episodes panel's header button (anime) shows or hides the suggestions list.
 */
public final class PlayerEpisodeListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerEpisodeListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        View list = player.binding.suggestionsRecycler;
        list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
