package downloads;

/**
 * The filter panel of the downloads list.
 */
public final class FilterPanel {
    private FilterPanel() {
    }

    /**
     * The panel's options; mode is read only to load the class.
     */
    public static final class Options {
        public static int mode;

        private Options() {
        }
    }
}
