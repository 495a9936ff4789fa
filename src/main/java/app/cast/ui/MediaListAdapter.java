package app.cast.ui;

import android.content.Context;

import config.AppConfig;

/**
 * A list of titles offered for casting; its rows reach the screen's context and settings.
 */
public final class MediaListAdapter {
    public final Context context;
    public final AppConfig config;

    public MediaListAdapter(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }

    public final class MediaViewHolder {
        public final MediaListAdapter outer = MediaListAdapter.this;
    }
}
