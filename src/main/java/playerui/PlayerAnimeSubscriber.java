package playerui;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

/**
 * Fills the episodes panel of an anime with the suggested titles.
 */
public final class PlayerAnimeSubscriber extends SuggestionsSubscriber {

    public PlayerAnimeSubscriber(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    RecyclerView list() {
        return player.binding.suggestionsRecycler;
    }
}
