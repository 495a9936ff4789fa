package app.episodes;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.jaltaria.ui.seriedetails.EpisodeDetailsActivity;

/**
 * Appnext rewarded video of the episode screen failed (kind 1): the user is told.
 */
public final class AdErrorCallback implements OnAdError {
    public final EpisodeDetailsActivity activity;
    public final int kind;

    public AdErrorCallback(EpisodeDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void adError(String error) {
        Toast.makeText(activity, "Error : " + error, Toast.LENGTH_SHORT).show();
    }
}
