package episodeobservers;

import androidx.lifecycle.Observer;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.MediaItem2;
import app.player.listeners.PlayerSubscriber;

/**
 * Kind 4: a title's details arrive for the seasons panel, which then lists its seasons; a title
 * without seasons (a movie) empties the panel, so it no longer shows the series played before.
 */
public final class EpisodeLoadObserver implements Observer<MediaItem2> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public EpisodeLoadObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onChanged(MediaItem2 item) {
        if (item != null && item.getSeasons() != null) {
            new PlayerSubscriber(player).onNext(item);
        } else if (item != null) {
            player.binding.seasonSpinner.setItem(null);
            player.binding.seasonNameText.setText(null);
            player.binding.episodesRecycler.setAdapter(null);
        }
    }
}
