package playerui;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

/**
 * Fills the movies panel with the suggested titles.
 */
public final class PlayerMovieDetailsSubscriber extends SuggestionsSubscriber {

    public PlayerMovieDetailsSubscriber(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    RecyclerView list() {
        return player.binding.moviesRecycler;
    }
}
