package category;

import io.reactivex.functions.Predicate;

/**
 * Builds the rows of one tab of the downloads list (c_2's apply): the downloads that pass
 * itemFilter and the controller's filter, in the controller's order.
 */
public final class CategorySorter {
    public final Predicate<Object> itemFilter;
    public final CategoryController controller;

    public CategorySorter(Predicate<Object> itemFilter, CategoryController controller) {
        this.itemFilter = itemFilter;
        this.controller = controller;
    }
}
