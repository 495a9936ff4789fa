package episodes;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

/**
 * Appnext rewarded video of the episode dialog failed (kind 0): the user is told.
 */
public final class AppnextErrorCallback implements OnAdError {
    public final EpisodeAdapter.EpisodeDialogHolder holder;
    public final int kind;

    public AppnextErrorCallback(EpisodeAdapter.EpisodeDialogHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void adError(String error) {
        Toast.makeText(holder.outer.context, "Error : " + error, Toast.LENGTH_SHORT).show();
    }
}
