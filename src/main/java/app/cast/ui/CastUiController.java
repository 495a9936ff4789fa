package app.cast.ui;

/**
 * Constants of the Chromecast controls.
 */
public final class CastUiController {

    private CastUiController() {
    }

    public static final class Companion {
        /**
         * The tag of the ad shown with the cast controls.
         */
        public static final int ADS_TAG = 1;

        private Companion() {
        }
    }
}
