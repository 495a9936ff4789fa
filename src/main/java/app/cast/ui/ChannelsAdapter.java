package app.cast.ui;

/**
 * The live channels list of the cast screen.
 */
public final class ChannelsAdapter {

    private ChannelsAdapter() {
    }

    public static final class ItemViewHolder {
        /**
         * The state of a row before it is bound.
         */
        public static final int INIT_STATE = 0;

        private ItemViewHolder() {
        }
    }
}
