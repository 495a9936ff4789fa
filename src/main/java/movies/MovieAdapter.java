package movies;

import android.content.Context;

import config.AppConfig;

/**
 * The movie rows of a list screen; a row's server sheet plays through the list's context and
 * settings.
 */
public final class MovieAdapter {
    public final Context context;
    public final AppConfig settings;

    public MovieAdapter(Context context, AppConfig settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * One movie row.
     */
    public final class MovieHolder {
        public final MovieAdapter outer = MovieAdapter.this;
    }
}
