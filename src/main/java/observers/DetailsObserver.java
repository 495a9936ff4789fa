package observers;

import androidx.lifecycle.Observer;

import app.model.MediaItem2;

import com.jaltaria.ui.seriedetails.SerieDetailsActivity;

/**
 * Observer group chosen by kind. Kind 8 follows the series loaded anew after its comments changed
 * (y_2 reloads it): the screen's current series becomes the new one; the screen's own observer of
 * the same data draws it.
 */
public final class DetailsObserver implements Observer<MediaItem2> {
    public final SerieDetailsActivity activity;
    public final int kind;

    public DetailsObserver(SerieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(MediaItem2 serie) {
        if (serie != null) {
            activity.media = serie;
        }
    }
}
