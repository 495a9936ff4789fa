package episodes;

import app.episodes.EpisodeDialogAdapter;
import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

/**
 * Appnext rewarded video of the episode dialog failed (kind 0): the user is told.
 */
public final class AppnextErrorCallback implements OnAdError {
    public final EpisodeDialogAdapter.EpisodeDialogHolder holder;
    public final int kind;

    public AppnextErrorCallback(EpisodeDialogAdapter.EpisodeDialogHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void adError(String error) {
        Toast.makeText(holder.adapter.context, "Error : " + error, Toast.LENGTH_SHORT).show();
    }
}
