package app.cast.ui;

import android.content.Context;

/**
 * A list of videos to choose from; each row's chooser state reaches the list's context.
 */
public final class SelectorAdapter {
    public final Context context;

    public SelectorAdapter(Context context) {
        this.context = context;
    }

    public final class SelectorHost {
        public final SelectorAdapter outer = SelectorAdapter.this;

        public final class SelectorState {
            public final SelectorHost host = SelectorHost.this;
        }
    }
}
