package text;

/**
 * Text filters of the download lists; the non-empty check itself is d_2's default kind. Readers
 * of CLASS_INIT only load the class.
 */
public final class TextFilters {
    public static int CLASS_INIT;

    private TextFilters() {
    }
}
