package episodes;

import android.content.Context;

/**
 * A grid of animes; tapping a cell opens the anime's details.
 */
public final class AnimeGridAdapter {
    public final Context context;

    public AnimeGridAdapter(Context context) {
        this.context = context;
    }

    public final class AnimeItemHolder {
        public final AnimeGridAdapter outer = AnimeGridAdapter.this;
    }
}
