package playerui;

import androidx.lifecycle.Observer;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.AdCreative;
import app.player.listeners.PlayerLiveDataObserver;

/**
 * Kind 0: the subtitles of a series episode arrive and are listed in the subtitles panel, as
 * for animes.
 */
public final class PlayerAdCreativeObserver implements Observer<AdCreative> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerAdCreativeObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onChanged(AdCreative subtitles) {
        if (subtitles != null) new PlayerLiveDataObserver(player, 1).onChanged(subtitles);
    }
}
