package app.episodes;

import android.content.Context;

import config.AppConfig;

/**
 * The episodes of a live stream; holder is the row whose player sheet is open.
 */
public final class StreamingAdapter {
    public final Context context;
    public final AppConfig settingsManager;
    public StreamingHolder holder;

    public StreamingAdapter(Context context, AppConfig settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    public final class StreamingHolder {
        public final StreamingAdapter outer = StreamingAdapter.this;
    }
}
