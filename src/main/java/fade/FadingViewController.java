package fade;

import android.view.View;

/**
 * A view that fades out (j_2 kind 7 runs the fade) and is gone afterwards.
 */
public final class FadingViewController {
    public final Binding binding;

    public FadingViewController(View view) {
        this.binding = new Binding(view);
    }

    public static final class Binding {
        public final View view;

        Binding(View view) {
            this.view = view;
        }
    }
}
