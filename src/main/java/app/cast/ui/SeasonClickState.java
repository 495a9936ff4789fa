package app.cast.ui;

/**
 * The season row whose player popup is open.
 */
public final class SeasonClickState {
    public final StreamAdapter.LinkCallback callback;

    public SeasonClickState(StreamAdapter.LinkCallback callback) {
        this.callback = callback;
    }
}
