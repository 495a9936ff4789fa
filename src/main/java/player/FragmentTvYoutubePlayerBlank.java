package player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import adapters.PlaybackState;

/**
 * A YouTube trailer without controls (a blank cover over the video); the video id comes as the "video_id" argument. Its holder carries the
 * playback state the screen observes.
 */
public final class FragmentTvYoutubePlayerBlank extends Fragment {

    /**
     * The playback state of the trailer, as the owning screen last reported it.
     */
    public static final class PlayerHolder {
        public final MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>();
    }

    public final PlayerHolder playerHolder = new PlayerHolder();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YouTubePlayerView view = new YouTubePlayerView(inflater.getContext());
        getViewLifecycleOwner().getLifecycle().addObserver(view);
        String videoId = getArguments() == null ? null : getArguments().getString("video_id");
        view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                if (videoId != null) youTubePlayer.loadVideo(videoId, 0f);
            }
        });
        return view;
    }
}
