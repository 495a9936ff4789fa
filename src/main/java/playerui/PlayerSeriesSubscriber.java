package playerui;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

/**
 * Fills the episodes panel of a series with the suggested titles.
 */
public final class PlayerSeriesSubscriber extends SuggestionsSubscriber {

    public PlayerSeriesSubscriber(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    RecyclerView list() {
        return player.binding.suggestionsRecycler;
    }
}
