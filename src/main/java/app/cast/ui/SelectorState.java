package app.cast.ui;

/**
 * The row of the cast list whose player sheet is open.
 */
public final class SelectorState {
    public final MediaListAdapter.MediaViewHolder outer;

    public SelectorState(MediaListAdapter.MediaViewHolder outer) {
        this.outer = outer;
    }
}
