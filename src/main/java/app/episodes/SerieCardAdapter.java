package app.episodes;

import android.content.Context;

/**
 * Series cards; tapping one opens the series, a long press shows its title.
 */
public final class SerieCardAdapter {
    public final Context context;

    public SerieCardAdapter(Context context) {
        this.context = context;
    }

    public final class ViewHolder {
        public final SerieCardAdapter adapter = SerieCardAdapter.this;
    }
}
