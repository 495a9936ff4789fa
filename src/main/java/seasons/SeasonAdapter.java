package seasons;

import android.content.Context;

import config.AppConfig;

/**
 * The season rows of a series list; a row's server sheet plays through the list's context and
 * settings.
 */
public final class SeasonAdapter {
    public final Context context;
    public final AppConfig settingsManager;

    public SeasonAdapter(Context context, AppConfig settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    /**
     * One season row.
     */
    public final class SeasonViewHolder {
        public final SeasonAdapter outer = SeasonAdapter.this;

        /**
         * The row's server sheet.
         */
        public static final class MovieClickState {
            public final SeasonViewHolder holder;

            public MovieClickState(SeasonViewHolder holder) {
                this.holder = holder;
            }
        }
    }
}
