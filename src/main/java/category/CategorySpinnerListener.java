/*
 * Holds a position, a value and the DismissListener to call back, all fixed when it is
 * constructed. It has no behaviour of its own.
 */
package category;

import dialog.DismissListener;

/**
 * The spinner listener registered per key by android.support.v4.media.b_2.g.
 */
public final class CategorySpinnerListener {
    public final int position;
    public final int value;
    public final DismissListener listener;

    public CategorySpinnerListener(int position, int value, DismissListener listener) {
        this.position = position;
        this.value = value;
        this.listener = listener;
    }
}
