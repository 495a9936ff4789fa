package actions;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.jaltaria.ui.streaming.StreamingetailsActivity;

import app.episodes.EpisodeAdapter;
import io.reactivex.functions.Action;

/**
 * Callback group; kind picks the job. 11: an Rx action that stores the episode row's last
 * playback item in the watch history (run off the main thread). 15: the Cast introductory
 * overlay of the streaming details screen was dismissed, so the screen drops it.
 */
public final class SubscribeAction implements Action, IntroductoryOverlay.OnOverlayDismissedListener {
    public final Object target;
    public final int kind;

    public SubscribeAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 11) {
            EpisodeAdapter adapter = ((EpisodeAdapter.EpisodeViewHolder) target).adapter;
            adapter.cacheStore.dao.insert(adapter.playbackItem);
        }
    }

    @Override
    public final void onOverlayDismissed() {
        if (kind == 15) {
            ((StreamingetailsActivity) target).introductoryOverlay = null;
        }
    }
}
