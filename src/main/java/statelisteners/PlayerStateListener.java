package statelisteners;

import androidx.lifecycle.Observer;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.MediaItem2;

/**
 * Kind 6: a movie's details arrive for the subtitles panel; the movie's subtitle, when it has one,
 * is loaded into the stream.
 */
public final class PlayerStateListener implements Observer<MediaItem2> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerStateListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onChanged(MediaItem2 movie) {
        if (movie != null && movie.getSubtitle() != null && !movie.getSubtitle().isEmpty()) {
            player.loadSubtitle(movie.getSubtitle(), movie.getTitle());
        }
    }
}
