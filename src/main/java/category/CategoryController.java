package category;

import io.reactivex.functions.Predicate;

import sorting.SortFunction;

/**
 * What the downloads list shows of a category and in which order: rows pass filter, then are
 * sorted by sortFunction.
 */
public final class CategoryController {
    public final Predicate<Object> filter;
    public final SortFunction sortFunction;

    public CategoryController(Predicate<Object> filter, SortFunction sortFunction) {
        this.filter = filter;
        this.sortFunction = sortFunction;
    }
}
