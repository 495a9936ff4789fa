package categories;

import android.view.View;

import controllers.CategoryController;

/**
 * The apply button of the browse screen (kind 2): shows the selected network's titles.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryController controller;
    public final int kind;

    public CategoryClickListener(CategoryController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        controller.showNetwork();
    }
}
