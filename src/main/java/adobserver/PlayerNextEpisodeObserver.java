package adobserver;

import androidx.lifecycle.Observer;

import com.jaltaria.ui.player.activities.EasyPlexMainPlayer;

import app.model.MediaResponse;
import playerui.PlayerAutoplaySubscriber;

/**
 * Kind 7: at the end of an anime episode, the season's episodes arrive here and the next one is
 * offered in the next-up layout.
 */
public final class PlayerNextEpisodeObserver implements Observer<MediaResponse> {
    public final EasyPlexMainPlayer player;
    public final int kind;
    /** The season an earlier end left in the view model, which LiveData hands a new observer at once. */
    private final MediaResponse earlier;

    public PlayerNextEpisodeObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
        this.earlier = player.playerViewModel.mediaResponseData.getValue();
    }

    @Override
    public final void onChanged(MediaResponse response) {
        if (response != earlier) PlayerAutoplaySubscriber.showNextEpisode(player, response);
    }
}
