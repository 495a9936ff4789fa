package mappers;

import category.CategoryController;

import io.reactivex.functions.Predicate;

/**
 * Predicate group chosen by kind. Kind 8 keeps the rows the category controller's filter keeps
 * (all of them when it has none).
 */
public final class ItemMapper implements Predicate<Object> {
    public final CategoryController controller;
    public final int kind;

    public ItemMapper(CategoryController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) throws Exception {
        return controller.filter == null || controller.filter.test(item);
    }
}
