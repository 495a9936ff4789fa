package sorting;

import java.util.Comparator;

/**
 * The order of the rows of the downloads list.
 */
public interface SortFunction extends Comparator<Object> {
}
