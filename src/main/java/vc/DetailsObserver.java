package vc;

import androidx.lifecycle.Observer;

import app.model.MediaItem2;

import com.jaltaria.ui.moviedetails.MovieDetailsActivity;

/**
 * Observer group chosen by kind. Kind 1 follows a movie loaded anew (x_2 reloads it when a task
 * completes): the screen's current movie becomes the new one; the screen's own observer of the
 * same data draws it.
 */
public final class DetailsObserver implements Observer<MediaItem2> {
    public final MovieDetailsActivity activity;
    public final int kind;

    public DetailsObserver(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(MediaItem2 movie) {
        if (movie != null) {
            activity.media = movie;
        }
    }
}
