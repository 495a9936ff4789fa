package xc;

import androidx.lifecycle.MutableLiveData;

import app.model.EpisodeItem;

/**
 * Holds the episode chosen to play; Listener hands a chosen episode to it.
 */
public final class Presenter {
    public final MutableLiveData<EpisodeItem> episodeData = new MutableLiveData<>();

    public final class Listener {
        public final Presenter outer = Presenter.this;
    }
}
