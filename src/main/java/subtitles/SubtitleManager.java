package subtitles;

import ua.AdCreative;

/**
 * The subtitle choices of an episode's options dialog.
 */
public final class SubtitleManager {
    private SubtitleManager() {
    }

    /**
     * Receives the subtitle option picked for an episode.
     */
    public abstract static class Callback {
        /**
         * The row picked last in a subtitle options dialog.
         */
        public static int selected;

        public abstract void apply(AdCreative episode, String option);
    }
}
