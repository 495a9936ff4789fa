package filter;

/**
 * An entry of the filter panel; the panel hands it to its selection listener as it is.
 */
public final class FilterItem {
    /** The menu of the choices the entry offers. */
    public final int menu;

    public FilterItem(int menu) {
        this.menu = menu;
    }
}
