package filter;

/**
 * An entry of the filter panel; the panel hands it to its selection listener as it is.
 */
public final class FilterItem {
}
