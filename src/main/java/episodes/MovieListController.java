package episodes;

import android.content.Context;

/**
 * A list of movies; tapping a row opens the movie's details.
 */
public final class MovieListController {
    public final Context context;

    public MovieListController(Context context) {
        this.context = context;
    }

    public final class MovieClickHandler {
        public static final int TYPE = 0;

        public final MovieListController outer = MovieListController.this;
    }
}
