package playerui;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.model.MediaItem2;
import dd.StreamCountdownTimer;

/**
 * Fills the episodes panel of an anime with the suggested titles that have episodes (series and
 * animes), in a StreamCountdownTimer.
 */
public final class PlayerAnimeSubscriber extends SuggestionsSubscriber {

    public PlayerAnimeSubscriber(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    RecyclerView list() {
        return player.binding.suggestionsRecycler;
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<MediaItem2> titles) {
        StreamCountdownTimer adapter = new StreamCountdownTimer(player);
        for (MediaItem2 title : titles) {
            if (title.getSeasons() != null && !title.getSeasons().isEmpty()) adapter.items.add(title);
        }
        return adapter;
    }
}
