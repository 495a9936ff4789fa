package episodes;

import android.app.Activity;
import android.content.Context;

import config.AppConfig;

/**
 * The episodes of a series season; a row's server choices reach the screen's context and settings.
 */
public final class SerieEpisodeAdapter {
    public final Activity activity;
    public final Context context;
    public final AppConfig settingsManager;

    public SerieEpisodeAdapter(Activity activity, AppConfig settingsManager) {
        this.activity = activity;
        this.context = activity;
        this.settingsManager = settingsManager;
    }

    public final class SerieEpisodeHolder {
        public final SerieEpisodeAdapter outer = SerieEpisodeAdapter.this;

        /**
         * The links found for one server of the row, waiting for a player choice.
         */
        public static final class ServerClickState {
            public final SerieEpisodeHolder holder;

            public ServerClickState(SerieEpisodeHolder holder) {
                this.holder = holder;
            }
        }

        /**
         * The servers fetched for the row, waiting for a choice.
         */
        public static final class ServerFetchState {
            public final SerieEpisodeHolder holder;

            public ServerFetchState(SerieEpisodeHolder holder) {
                this.holder = holder;
            }
        }
    }
}
