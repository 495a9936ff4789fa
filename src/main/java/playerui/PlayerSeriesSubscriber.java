package playerui;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.model.MediaItem2;

/**
 * Fills the episodes panel of a series with the suggested titles that have episodes, as an anime's
 * (PlayerAnimeSubscriber): a tap plays a title's first episode.
 */
public final class PlayerSeriesSubscriber extends SuggestionsSubscriber {

    public PlayerSeriesSubscriber(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    RecyclerView list() {
        return player.binding.suggestionsRecycler;
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<MediaItem2> titles) {
        return new PlayerAnimeSubscriber(player).adapter(titles);
    }
}
