package util;

/**
 * String checks.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * Whether s holds at least one character that is not whitespace.
     */
    public static boolean hasText(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
