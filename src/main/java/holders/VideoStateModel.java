package holders;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import playback.VideoState;

/**
 * The player's video state as its season, episode, subtitle and server pickers share it.
 */
public final class VideoStateModel extends ViewModel {
    public final MutableLiveData<VideoState> liveData = new MutableLiveData<>();
}
