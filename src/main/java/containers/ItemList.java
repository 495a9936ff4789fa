package containers;

import java.util.ArrayList;

/**
 * A list of items; filterValid (app/collections) fills one with the valid elements of another.
 */
public final class ItemList<T> extends ArrayList<T> {
}
