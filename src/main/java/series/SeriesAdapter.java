package series;

import android.content.Context;

import app.model.MediaItem2;
import app.util.AppUtils;
import config.AppConfig;

/**
 * The series rows of a list screen. A row's server sheets (play, fetch, load, download) play or
 * download through the list's context and settings.
 */
public final class SeriesAdapter {
    public final Context context;
    public final AppConfig settingsManager;

    public SeriesAdapter(Context context, AppConfig settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    /**
     * One series row.
     */
    public final class SeriesViewHolder {
        public final SeriesAdapter outer = SeriesAdapter.this;

        /** Downloads the chosen server's link of the series under the given name. */
        public void handleServer(MediaItem2 media, String url, String name) {
            AppUtils.download(context, url, name != null ? name : media.getTitle());
        }

        /**
         * The row's play sheet.
         */
        public static final class SeriesClickState {
            public final SeriesViewHolder holder;

            public SeriesClickState(SeriesViewHolder holder) {
                this.holder = holder;
            }
        }

        /**
         * The row's external-player sheet.
         */
        public static final class SeriesFetchState {
            public final SeriesViewHolder holder;

            public SeriesFetchState(SeriesViewHolder holder) {
                this.holder = holder;
            }
        }

        /**
         * The row's player-chooser sheet.
         */
        public static final class SeriesLoadState {
            public final SeriesViewHolder holder;

            public SeriesLoadState(SeriesViewHolder holder) {
                this.holder = holder;
            }
        }

        /**
         * The row's download sheet.
         */
        public static final class SeriesDownloadState {
            public final SeriesViewHolder holder;

            public SeriesDownloadState(SeriesViewHolder holder) {
                this.holder = holder;
            }
        }
    }
}
