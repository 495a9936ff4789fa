/*
 * Narrows the suggested titles to movies before the shared suggestions adapter is built, and names
 * the movies recycler as the list to fill.
 */
package playerui;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem2;

/**
 * Fills the movies panel with the suggested movies.
 */
public final class PlayerMovieDetailsSubscriber extends SuggestionsSubscriber {

    public PlayerMovieDetailsSubscriber(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    RecyclerView list() {
        return player.binding.moviesRecycler;
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<MediaItem2> titles) {
        List<MediaItem2> movies = new ArrayList<>();
        for (MediaItem2 title : titles) {
            // The match is exact and case-sensitive, and a null type is skipped; movie, serie,
            // movie gives two entries.
            if ("movie".equals(title.getType())) movies.add(title);
        }
        return super.adapter(movies);
    }
}
