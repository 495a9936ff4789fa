package config;

/**
 * The hidden status preference of the licence check: while it holds its default, the details
 * screens close the app. Nothing in the app writes it. The player checks the same preference.
 */
public final class PrefKeys {
    private static final String KEY = "player_status";
    private static final String DEFAULT = "unverified";

    private PrefKeys() {
    }

    public static String getKey() {
        return KEY;
    }

    public static String getDefault() {
        return DEFAULT;
    }
}
