package app.ui.adapters;

/**
 * A list of the catalogue screens; what the rest of the app reads of it is the state constant of
 * its row holder (DismissDialogClickListener2).
 */
public final class SerieListAdapter {

    private SerieListAdapter() {
    }

    public static final class ItemViewHolder {
        public static final int INIT_STATE = 0;

        private ItemViewHolder() {
        }
    }
}
