package episodes;

import android.content.Context;

/**
 * A grid of movies; tapping a cell opens the movie's details.
 */
public final class MovieGridAdapter {
    public final Context context;

    public MovieGridAdapter(Context context) {
        this.context = context;
    }

    public final class MovieItemHolder {
        public final MovieGridAdapter outer = MovieGridAdapter.this;
    }
}
